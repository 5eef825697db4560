/*
 * Runs one picture-book scene as a Fragment. onCreateView measures a background bitmap to get a
 * cover-the-screen scale and offsets, inflates the layout, wires the page buttons and the text
 * drawer, and creates the narration and looping music players. onStart then places the figures
 * once, opens the curtain and starts the animation after a delay. onResume and onPause recreate
 * and release the media players. Outside code switches speech and sound at run time by sending
 * messages with a "switch" key to the exposed handlers.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The interface declares no members of its own and only encloses the Fragment class.
 */
public interface Scene14Interface {
	/**
	 * A member class of an interface is implicitly static, so the framework can create it through
	 * the public no-argument constructor without an enclosing instance.
	 */
	public class Scene14 extends Fragment {
		static final String PACKAGE = "com.belrifen.kb.klecksi";

		/**
		 * Receives page-turn requests; in autoplay, onResume's completion listener sends it a
		 * "direction" bundle with "RIGHT2LEFT".
		 */
		Handler gHandler;
		/**
		 * Gets one empty message from platziereBilder once every image is placed.
		 */
		Handler VorhangAufHandler;
		boolean drueck = true;
		boolean autoPlay = false;
		boolean soundOn = true;
		boolean sprecherOn = true;
		/**
		 * Never cleared here; it only gates the volume changes made to the background music.
		 */
		boolean inscene = true;
		/**
		 * Set at the start of platziereBilder so that later onStart calls on the same instance do
		 * not add the figures a second time.
		 */
		boolean placed = false;
		boolean clicked = false;
		boolean camera = false;

		/**
		 * Narration player for the scene text; the background music player below loops.
		 */
		MediaPlayer stimme;
		MediaPlayer hintergrund;
		/**
		 * Screen size from the constructor; an instance built through the empty constructor keeps
		 * both at 0.
		 */
		int w, h;
		/**
		 * hgW and hgH are the measured background bitmap's size in pixels and are passed to every
		 * placement call.
		 */
		float zoomFaktor, hgW, hgH;
		ImageManager myImages;
		RelativeLayout gesamtBild, layerfigur6, layerfigur5, layerfigur4, layerfigur3, layerfigur2, layerfigur1, layernoten;
		ContainerView figur6ConScroll, figur5ConScroll, figur4ConScroll, figur3ConScroll, figur2ConScroll,
				figur1ConScroll, notenConScroll;
		ImageView bg, szene14_figur6, szene14_figur5, szene14_figur4, szene14_figur3, szene14_figur2, szene14_figur1,
				szene14_ballon, szene14_noten;

		/**
		 * Half of the scaled background's overflow past the screen, in pixels, used to centre the
		 * scene.
		 */
		int offsetB, offsetH;

		SoundManager mSoundManager;

		SlidingDrawer textDrawer;
		Button textbutton;
		ImageView textalarm;
		View scene;

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene14() {}

		/**
		 * The values are kept only in fields, so an instance created by the framework through the
		 * empty constructor has w and h at 0 and both handlers null.
		 */
		public Scene14(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay,
				boolean soundOn, boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			this.gHandler = gestureHandler;
			this.VorhangAufHandler = vorhangaufHandler;
		}

		public Handler getAniStopHandler() {
			return aniStopHandler;
		}

		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}

		/**
		 * Any "switch" value other than "ON" turns narration off.
		 */
		public final Handler sprecherHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
				// Turning narration on resumes the player and ducks the music to 20%. It also
				// replaces the completion listener, so after this toggle the end of narration only
				// restores full volume and no longer sends the autoplay page turn.
				if (b.getSerializable("switch").equals("ON")) {
					sprecherOn = true;
					if (stimme != null) {
						stimme.start();
					}
					if (inscene && hintergrund != null && sprecherOn) {
						hintergrund.setVolume(0.2f, 0.2f);
					}
					if (stimme != null) {
						stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								if (inscene && hintergrund != null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
								}
							}

						});
					}
				} else {
					// pause rather than stop keeps the player prepared, so a later "ON" can call
					// start and continue from the same position.
					sprecherOn = false;
					if (stimme != null && stimme.isPlaying()) {
						stimme.pause();
					}
				}
			}
		};

		public final Handler tonHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
				// "ON" restarts the background music; any other value silences the short
				// SoundManager effects and pauses the music.
				if (b.getSerializable("switch").equals("ON")) {
					if (hintergrund != null)
						hintergrund.start();
					soundOn = true;
				} else {
					soundOn = false;
					mSoundManager.stopAllSounds();
					if (hintergrund != null && hintergrund.isPlaying()) {
						hintergrund.pause();
					}
				}
			}
		};

		/**
		 * These handlers live in separate classes and get this fragment so they can reach its
		 * views and fields.
		 */
		public final Handler autoPlayHandler = new Scene14AutoPlayHandler(this);

		final Handler aniStartHandler = new Scene14AniStartHandler(this);
		final Handler aniStopHandler = new Scene14AniStopHandler(this);
		final Handler firstSwipeHandler = new Scene14FirstSwipeHandler(this);

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			Bitmap umrechnung;
			myImages = new ImageManager(getActivity());

			// This bitmap is loaded only to measure the background's size.
			umrechnung = myImages.getBitmap(R.drawable.bgszene17);
			hgW = umrechnung.getWidth();
			hgH = umrechnung.getHeight();

			// scale the background so that it covers the whole screen
			float realWidth = w;

			// Fit to the screen width first, then to the height if that leaves a gap. Example: a
			// 2000x1000 bitmap on a 1280x800 screen gives realHeight 640, which is below 800, so
			// realHeight becomes 800 and realWidth 1600.
			float realHeight = ((float) umrechnung.getHeight() / (float) umrechnung.getWidth()) * realWidth;

			if (realHeight < h) {
				realHeight = h;
				realWidth = ((float) umrechnung.getWidth() / (float) umrechnung.getHeight()) * realHeight;
			}

			// The scaled width as a percentage of the bitmap width; in the example (100/2000)*1600
			// gives 80.
			zoomFaktor = (100 / (float) umrechnung.getWidth()) * realWidth;

			Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);

			// The cast applies to the difference before the division, so the halving is integer
			// division. In the example offsetH is 0 and offsetB is (1600-1280)/2 = 160.
			offsetH = (int) (realHeight - h) / 2;
			offsetB = (int) (realWidth - w) / 2;

			// attachToRoot is false because the fragment manager attaches the returned view
			// itself.
			scene = inflater.inflate(R.layout.scene, container, false);
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene14PageLeftListener(this));
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene14PageRightListener(this));

			// The manager must be initialised before loadSounds registers ids 1 to 6; the drawer
			// listeners play ids 2 and 3.
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();

			// Created only when no player exists yet; onResume releases and recreates it anyway.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene14a);
				if (stimme != null) {
					stimme.setLooping(false);

					stimme.setOnCompletionListener(new Scene14SpeechListener(this));
				}

			}

			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.zirkus);

				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
			}

			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);

			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			// Opening the drawer plays the open sound if sound is on, relabels the handle and
			// stops and hides the blinking hint, since the reader has found the text.
			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {
					if (soundOn) {
						mSoundManager.playSound(2);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					// Looked up through the activity's view hierarchy rather than through scene.
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}

			});

			// Closing plays sound 3 if sound is on and restores the handle's original label.
			textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

				@Override
				public void onDrawerClosed() {
					if (soundOn) {
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}

			});

			final Spanned marked_up;
			final Typeface tf_bc = Typeface
					.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
			final TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			final Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			// The scene text is stored as HTML markup in a string resource, and Html.fromHtml
			// turns it into styled text.
			marked_up = Html.fromHtml(getResources().getString(R.string.textSzene14a));
			textszene1.setText(marked_up);

			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			// An AnimationDrawable cannot run before its view is attached, so the start is queued
			// on the view with post rather than made during inflation.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);

			return scene;
		}

		@Override
		public void onStart() {
			super.onStart();

			Log.i(this.toString(), "onSTART");
			// The native heap is logged before and after placement to show what the scene bitmaps
			// cost.
			Log.i(this.toString(),
					"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
			if (!placed) {
				platziereBilder();
			}
			Log.i(this.toString(),
					"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
		}

		@Override
		public void onStop() {
			super.onStop();

			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);
		}

		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene14_1);
			mSoundManager.addSound(5, R.raw.textszene14_2);
			mSoundManager.addSound(6, R.raw.textszene14_3);

		}

		/**
		 * onPause released both players and a released MediaPlayer cannot be reused, so fresh ones
		 * are created here. The music is recreated only if a player existed before, while the
		 * narration is always recreated.
		 */
		@Override
		public void onResume() {
			super.onResume();

			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.zirkus);
				if (hintergrund != null) {
					hintergrund.setLooping(true);

				}

				if (hintergrund != null && soundOn) {
					hintergrund.start();
				}
			}

			if (stimme != null) {
				stimme.release();
			}
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene14a);
			// With narration off, the new player is created but neither started nor given a
			// listener; the sprecherHandler "ON" message starts it later.
			if (sprecherOn) {

				if (stimme != null) {
					stimme.setLooping(false);
				}

				if (stimme != null) {
					stimme.start();
				}
				if (inscene && hintergrund != null && sprecherOn) {
					hintergrund.setVolume(0.2f, 0.2f);
				}
				if (stimme != null) {
					// When the narration ends, autoplay asks gHandler to turn the page, leaving
					// the music ducked; otherwise the music returns to full volume.
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay " + autoPlay);
							if (autoPlay) {
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							} else {
								if (inscene && hintergrund != null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
								}
							}

						}

					});
				}
			}
		}

		/**
		 * Both players are released, but the fields still point at them; onResume relies on this
		 * non-null state to know it must recreate the music.
		 */
		@Override
		public void onPause() {
			super.onPause();

			if (hintergrund != null) {
				hintergrund.release();
			}

			if (stimme != null) {
				stimme.release();
			}

			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
		}

		/**
		 * Each element is built in three levels: a ContainerView placed on the R.id.bg layout with
		 * a pair of fractions plus the centring offsets, a RelativeLayout inside it sized from hgW
		 * and hgH, and the ImageView inside that sized from its own bitmap. Figures are added in
		 * the order 1 to 6 and then the notes, which fixes their stacking.
		 */
		private void platziereBilder() {
			placed = true;

			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene13));

			figur1ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur1ConScroll, myImages.getBitmap(R.drawable.szene14_figur1), 0.79450f, 0.2563f,
					offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerfigur1 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur1, myImages.getBitmap(R.drawable.szene14_figur1), 0, 0, 0, 0, hgW, hgH,
					false, figur1ConScroll, zoomFaktor);

			Bitmap figur1 = myImages.getBitmap(R.drawable.szene14_figur1);

			szene14_figur1 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur1, myImages.getBitmap(R.drawable.szene14_figur1), 0, 0, 0, 0,
					figur1.getWidth(), figur1.getHeight(), true, layerfigur1, zoomFaktor);

			figur2ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur2ConScroll, myImages.getBitmap(R.drawable.szene14_figur2), 0.24680f, 0.3023f,
					offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerfigur2 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur2, myImages.getBitmap(R.drawable.szene14_figur2), 0, 0, 0, 0, hgW, hgH,
					false, figur2ConScroll, zoomFaktor);

			Bitmap figur2 = myImages.getBitmap(R.drawable.szene14_figur2);

			szene14_figur2 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur2, myImages.getBitmap(R.drawable.szene14_figur2), 0, 0, 0, 0,
					figur2.getWidth(), figur2.getHeight(), true, layerfigur2, zoomFaktor);

			figur3ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur3ConScroll, myImages.getBitmap(R.drawable.szene14_figur3), 0.39450002f,
					0.59580004f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg),
					zoomFaktor);

			layerfigur3 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur3, myImages.getBitmap(R.drawable.szene14_figur3), 0, 0, 0, 0, hgW, hgH,
					false, figur3ConScroll, zoomFaktor);

			Bitmap figur3 = myImages.getBitmap(R.drawable.szene14_figur3);

			szene14_figur3 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur3, myImages.getBitmap(R.drawable.szene14_figur3), 0, 0, 0, 0,
					figur3.getWidth(), figur3.getHeight(), true, layerfigur3, zoomFaktor);

			figur4ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur4ConScroll, myImages.getBitmap(R.drawable.szene14_figur4), 0.72029996f,
					0.3023f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg),
					zoomFaktor);

			layerfigur4 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur4, myImages.getBitmap(R.drawable.szene14_figur4), 0, 0, 0, 0, hgW, hgH,
					false, figur4ConScroll, zoomFaktor);

			Bitmap figur4 = myImages.getBitmap(R.drawable.szene14_figur4);

			szene14_figur4 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur4, myImages.getBitmap(R.drawable.szene14_figur4), 0, 0, 0, 0,
					figur4.getWidth(), figur4.getHeight(), true, layerfigur4, zoomFaktor);

			figur5ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur5ConScroll, myImages.getBitmap(R.drawable.szene14_figur5), 0.5890f,
					0.21030001f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg),
					zoomFaktor);

			layerfigur5 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur5, myImages.getBitmap(R.drawable.szene14_figur5), 0, 0, 0, 0, hgW, hgH,
					false, figur5ConScroll, zoomFaktor);

			Bitmap figur5 = myImages.getBitmap(R.drawable.szene14_figur5);

			szene14_figur5 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur5, myImages.getBitmap(R.drawable.szene14_figur5), 0, 0, 0, 0,
					figur5.getWidth(), figur5.getHeight(), true, layerfigur5, zoomFaktor);

			figur6ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur6ConScroll, myImages.getBitmap(R.drawable.szene14_figur6), 0.065f, 0.0f,
					offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerfigur6 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur6, myImages.getBitmap(R.drawable.szene14_figur6), 0, 0, 0, 0, hgW, hgH,
					false, figur6ConScroll, zoomFaktor);

			Bitmap figur6 = myImages.getBitmap(R.drawable.szene14_figur6);
			szene14_figur6 = new ImageView(getActivity());
			PictureTools.placeImage(szene14_figur6, myImages.getBitmap(R.drawable.szene14_figur6), 0, 0, 0, 0,
					figur6.getWidth(), figur6.getHeight(), true, layerfigur6, zoomFaktor);

			// The balloon is added to figure 6's layer with figure 6's size, so it sits inside
			// that figure's container rather than on the background.
			szene14_ballon = new ImageView(getActivity());
			PictureTools.placeImage(szene14_ballon, myImages.getBitmap(R.drawable.szene14_figur6_ballon), 0.47450f,
					0.17040001f, 0, 0, figur6.getWidth(), figur6.getHeight(), true, layerfigur6, zoomFaktor);

			notenConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(notenConScroll, myImages.getBitmap(R.drawable.szene14_noten), 0.5992f, 0.1700f,
					offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layernoten = new RelativeLayout(getActivity());
			PictureTools.placeImage(layernoten, myImages.getBitmap(R.drawable.szene14_noten), 0, 0, 0, 0, hgW, hgH,
					false, notenConScroll, zoomFaktor);

			Bitmap noten = myImages.getBitmap(R.drawable.szene14_noten);
			szene14_noten = new ImageView(getActivity());
			PictureTools.placeImage(szene14_noten, myImages.getBitmap(R.drawable.szene14_noten), 0, 0, 0, 0,
					noten.getWidth(), noten.getHeight(), true, layernoten, zoomFaktor);

			// Sent only after every view is in place, so the curtain opens on a complete scene.
			VorhangAufHandler.sendEmptyMessage(0);

			// TimerTask runs on a background thread, so it only posts to aniStartHandler, which
			// runs the animation start on the handler's own thread 800 ms after placement.
			Timer aniTimer = new Timer();
			aniTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);

		}

	}
}
