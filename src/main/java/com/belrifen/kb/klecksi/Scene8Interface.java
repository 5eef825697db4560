/*
 * Scene8 is a picture-book page fragment. onCreateView scales the background to cover the screen,
 * inflates the layout and wires the page buttons and text drawer. It also sets up effect sounds
 * plus two MediaPlayers: a looping background track and the narration. onStart places the
 * character images once, signals the curtain handler and, 800 ms later, aniStartHandler. Two
 * AsyncTask loops for eyes and mouth wait out a frame time, then message handlers on the main
 * thread that swap bitmaps by resource name. onStop clears the run flags and deactivates the
 * ImageManager. onPause releases the players, and onResume rebuilds them.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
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
 * Interface that only holds the nested Scene8 fragment and declares no methods of its own.
 */
public interface Scene8Interface {

	/**
	 * Fragment for this page; the fields below are shared by the lifecycle methods, the listeners,
	 * the handlers and the two animator tasks.
	 */
	public static class Scene8 extends Fragment {

		ImageView bg;
		MediaPlayer hintergrund, stimme;
		ImageManager myImages;
		/**
		 * Target size in pixels from the full constructor; the no-argument constructor leaves both
		 * at 0.
		 */
		int w, h;

		boolean drueck = true;
		/**
		 * When true, the end of the narration posts a RIGHT2LEFT page turn to gHandler instead of
		 * restoring the background volume.
		 */
		boolean autoPlay = false;
		/**
		 * soundOn gates the drawer effect sounds and the start of the background track; sprecherOn
		 * gates the narration in onResume.
		 */
		boolean soundOn = true;
		boolean sprecherOn = true;

		/**
		 * inscene is only read here, as a condition for lowering and restoring the background
		 * volume; placed makes platziereBilder run at most once per instance.
		 */
		boolean inscene = true;
		boolean placed = false;

		static final String PACKAGE = "com.belrifen.kb.klecksi";

		/**
		 * Half of the amount by which the scaled background exceeds the screen height (offsetH)
		 * and width (offsetB), passed to PictureTools.placeImage.
		 */
		int offsetH;
		int offsetB;
		Handler gHandler, VorhangAufHandler;
		Button right, textbutton;
		RelativeLayout layerbgszene31, layerklecksine, layermalklecks1, layermalklecks2, layermalklecks3,
				layernichtmalen;

		ContainerView bgszene31ConScroll;
		ContainerView klecksineConScroll;
		ContainerView malklecks1ConScroll;
		ContainerView malklecks2ConScroll;
		ContainerView malklecks3ConScroll;
		ContainerView nichtmalenConScroll;

		SlidingDrawer textDrawer;

		SoundManager mSoundManager;
		View scene;
		ImageView szene3_bgszene31;
		ImageView szene1_malklecks1;
		ImageView szene1_malklecks2;
		ImageView szene1_malklecks3;
		ImageView szene2_nichtmalen;
		ImageView textalarm;

		/**
		 * Displayed background width as a percentage of its bitmap width; hgW and hgH hold that
		 * bitmap's pixel size as the reference space for placement.
		 */
		float zoomFaktor;
		float hgW;
		float hgH;

		ImageView szene3_klecksine0;
		ImageView szene3_klecksine1;
		ImageView szene3_klecksine2;
		ImageView szene3_klecksine3;
		ImageView szene3_klecksine4;
		ImageView szene3_klecksine5;
		ImageView szene3_klecksine6;
		ImageView szene3_klecksine7;
		ImageView szene3_klecks_mund;
		ImageView szene3_klecks_augen;

		DrawView drawView;
		DrawableAnimatorAugen AugenAni;
		DrawableAnimatorMund MundAni;

		String bildnameAugen;
		String bildnameMund;
		/**
		 * The run flags are the loop conditions of the animator tasks and are cleared in onStop;
		 * the count flags hold the ping-pong direction of each loop.
		 */
		boolean Augen_run = true;
		boolean Augen_count = false;
		boolean Mund_run = true;
		boolean Mund_count = false;
		int counter = 0;

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene8() {}

		/**
		 * Stores the size, handlers and flags that onCreateView, the listeners and the lifecycle
		 * methods read later.
		 */
		public Scene8(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay,
				boolean soundOn, boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}

		/**
		 * Exposes the handler so the host can send this fragment its stop message.
		 */
		public Handler getAniStopHandler() {
			return this.aniStopHandler;
		}

		public Handler getFirstSwipeHandler() {
			return this.firstSwipeHandler;
		}

		/**
		 * Scales to fit the width first, and to fit the height if that leaves a gap. Example: a
		 * 1000x750 bitmap with w=1280, h=800 gives realHeight 960, which is at least 800, so
		 * zoomFaktor = 100/1000*1280 = 128, offsetH = (960-800)/2 = 80 and offsetB = 0.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			myImages = new ImageManager(getActivity());
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();
			float realWidth = w;
			float realHeight = (float) hg.getHeight() / hg.getWidth() * realWidth;
			if (realHeight < h) {
				realHeight = h;
				realWidth = (float) hg.getWidth() / hg.getHeight() * realHeight;
			}
			zoomFaktor = 100.0F / hg.getWidth() * realWidth;
			Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
			offsetH = (int) (realHeight - h) / 2;
			offsetB = (int) (realWidth - w) / 2;

			scene = inflater.inflate(R.layout.scene, container, false);

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene8PageLeftListener(this));
			Button right = (Button) scene.findViewById(R.id.pageRight);
			// Sends the same RIGHT2LEFT bundle that the narration completion sends under autoPlay,
			// so both turn the page the same way.
			right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = gHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("direction", "RIGHT2LEFT");
					msg.setData(b);
					gHandler.sendMessage(msg);
				}
			});

			// SOUND STUFF
			mSoundManager = new SoundManager();
			// Effects are registered under ids 1 to 4 in loadSounds; the drawer listeners play ids
			// 2 and 3.
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();

			// MediaPlayer.create returns null on failure, hence the null checks before each use.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene8a);
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer arg0) {
							if (autoPlay) {
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							} else {
								Log.i(this.toString(), "Sound10");
							}
						}
					});
				}
			}
			// Created but not started here; onResume releases and rebuilds this player and starts
			// it only when soundOn.
			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.wind2);
				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
			}

			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
				public void onDrawerOpened() {
					if (soundOn) {
						mSoundManager.playSound(2);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					// Stop the Drawer-Alarm
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});
			textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

				public void onDrawerClosed() {
					if (soundOn) {
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}
			});

			// SET TEXT FONT
			Typeface tf_bc = Typeface
					.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			// The page text is an HTML-formatted string resource, rendered into styled spans.
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene8a));
			textszene1.setText(marked_upText);

			// START TEXT ALARM
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			// The animation start is posted as a Runnable, so it runs later on the UI thread
			// rather than during view creation.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);

			return scene;
		}

		/**
		 * The native heap is logged around platziereBilder to show what placing the bitmaps costs;
		 * later starts skip placement because placed stays true.
		 */
		public void onStart() {
			super.onStart();
			Log.i(this.toString(), "onSTART");
			Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());
			if (!placed) {
				platziereBilder();
			}
			Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());
		}

		/**
		 * The ImageManager flag makes both picture handlers skip further bitmap swaps, and
		 * clearing the run flags lets the animator loops exit after their current wait.
		 */
		public void onStop() {
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);
			Augen_run = false;
			Mund_run = false;
		}

		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene8_1);
		}

		/**
		 * The narration player made in onCreateView is released here and replaced, so this new
		 * player's listener is the one that acts. While the narration plays, the background drops
		 * to 0.1 volume; on completion it returns to full volume unless autoPlay turns the page.
		 */
		public void onResume() {
			super.onResume();
			// The background player is rebuilt only if one already exists, that is, if creation in
			// onCreateView succeeded.
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.wind2);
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
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene8a);
			if (sprecherOn) {
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null) {
					stimme.start();
				}
				if (inscene && hintergrund != null && sprecherOn) {
					hintergrund.setVolume(0.1f, 0.1f);
				}
				if (stimme != null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						public void onCompletion(MediaPlayer arg0) {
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
									hintergrund.setVolume(1f, 1f);
								}
							}
						}
					});
				}
			}
		}

		/**
		 * Releases both players and stops all effect sounds; the fields keep the released players,
		 * which onResume releases again and replaces.
		 */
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
		 * Built at construction with a reference to this fragment; platziereBilder messages it
		 * through the timer.
		 */
		final Handler aniStartHandler = new Scene8AniStartHandler(this);

		final Handler aniStopHandler = new Scene8AniStopHandler(this);

		final Handler firstSwipeHandler = new Scene8FirstSwipeHandler(this);

		/**
		 * Builds a nested layout: a container placed at 24% and 27% of the background inside
		 * R.id.bg, then a layer at 0,0 inside it. Eight frames, the mouth and the eyes go into
		 * that layer, all sized relative to the szene3_klecks1 bitmap. Of the frames, only frame 1
		 * stays visible.
		 */
		private void platziereBilder() {
			placed = true;
			/* BACKGROUND */
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene31));

			/* KLECKSINE */
			klecksineConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(klecksineConScroll,
					myImages.getBitmap(R.drawable.szene3_klecks1), (float) 0.24,
					(float) 0.27, offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerklecksine = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene3_klecks1),
					(float) 0, (float) 0, 0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);

			Bitmap klecksine = myImages.getBitmap(R.drawable.szene3_klecks1);

			szene3_klecksine0 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine0,
					myImages.getBitmap(R.drawable.szene3_klecks0), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine0.setVisibility(View.INVISIBLE);

			szene3_klecksine1 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine1,
					myImages.getBitmap(R.drawable.szene3_klecks1), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);

			szene3_klecksine2 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine2,
					myImages.getBitmap(R.drawable.szene3_klecks2), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine2.setVisibility(View.INVISIBLE);

			szene3_klecksine3 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine3,
					myImages.getBitmap(R.drawable.szene3_klecks3), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine3.setVisibility(View.INVISIBLE);

			szene3_klecksine4 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine4,
					myImages.getBitmap(R.drawable.szene3_klecks4), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine4.setVisibility(View.INVISIBLE);

			szene3_klecksine5 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine5,
					myImages.getBitmap(R.drawable.szene3_klecks5), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine5.setVisibility(View.INVISIBLE);

			szene3_klecksine6 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine6,
					myImages.getBitmap(R.drawable.szene3_klecks6), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine6.setVisibility(View.INVISIBLE);

			szene3_klecksine7 = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine7,
					myImages.getBitmap(R.drawable.szene3_klecks7), (float) 0, (float) 0, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine7.setVisibility(View.INVISIBLE);

			szene3_klecks_mund = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecks_mund,
					myImages.getBitmap(R.drawable.kleckse_klecks_mund1), (float) 0, (float) 0, 0,
					0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine,
					zoomFaktor);

			szene3_klecks_augen = new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecks_augen,
					myImages.getBitmap(R.drawable.kleckse_klecks_augen1), (float) 0, (float) 0, 0,
					0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine,
					zoomFaktor);

			// Tells the curtain handler that the images are placed.
			VorhangAufHandler.sendEmptyMessage(0);

			// start the eye and mouth animations after a short delay
			Timer aniTimer = new Timer();
			// The timer task runs on the Timer's own thread, so it only messages aniStartHandler
			// and touches no views.
			aniTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);

		}

		/*
		 * Shows the current eye picture of the animation
		 */
		int currentPicAugen = 1;
		/**
		 * Builds the resource name from bildnameAugen plus the index, looks it up as a drawable in
		 * PACKAGE and shows it; it does nothing while images are inactive or the index is outside
		 * 1 to 2.
		 */
		public final Handler pictureChangeHandlerAugen = new Handler() {
			public void handleMessage(Message msg) {
				if (myImages.isActive() && currentPicAugen <= 2 && currentPicAugen >= 1) {
					szene3_klecks_augen.setImageBitmap(myImages.getBitmap(getResources()
							.getIdentifier(bildnameAugen + currentPicAugen, "drawable", PACKAGE)));
					Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt "
							+ bildnameAugen + currentPicAugen);
				}
			}
		};

		/**
		 * Runs off the main thread; each pass waits 1200 ms, messages pictureChangeHandlerAugen,
		 * then moves the shared index. Starting from 1, the index after each pass is 2, 1, 1, 2,
		 * 1, 1, so picture 1 is held for two frames per cycle.
		 */
		class DrawableAnimatorAugen extends AsyncTask<String, Void, Void> {

			// The system calls this to perform work in a worker thread and
			// delivers it the parameters given to AsyncTask.execute()
			protected Void doInBackground(String... urls) {
				long time = 0;
				long period = 0;
				long einszweitel = 1200;
				time = System.currentTimeMillis();
				currentPicAugen = 1;
				Log.d(this.toString(), "DrawableAnimator Augen startet mi current pic" + currentPicAugen);
				while (Augen_run) {
					time = System.currentTimeMillis();
					// busy-wait until the frame time has passed
					while (period < einszweitel) {
						period = System.currentTimeMillis() - time;
					}
					// Resetting period makes the next pass wait the full frame time; without it
					// the inner loop would be skipped.
					period = 0;
					pictureChangeHandlerAugen.sendEmptyMessage(0);
					// ping-pong between picture 1 and 2
					if (currentPicAugen == 2) {
						Augen_count = true;
					}
					if (!Augen_count) {
						currentPicAugen++;
					}
					if (currentPicAugen == 1) {
						Augen_count = false;
					}
					if (Augen_count) {
						currentPicAugen--;
					}
				}

				return null;
			}
		}

		/*
		 * Shows the current mouth picture of the animation
		 */
		int currentPicMund = 1;
		/**
		 * Works like the eye handler with bildnameMund and indices 1 to 3.
		 */
		public final Handler pictureChangeHandlerMund = new Handler() {
			public void handleMessage(Message msg) {
				if (myImages.isActive() && currentPicMund <= 3 && currentPicMund >= 1) {
					szene3_klecks_mund.setImageBitmap(myImages.getBitmap(getResources()
							.getIdentifier(bildnameMund + currentPicMund, "drawable", PACKAGE)));
					Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt "
							+ bildnameMund + currentPicMund);
				}
			}
		};

		/**
		 * Same loop as the eye animator with a 100 ms frame. Starting from 1, the index after each
		 * pass runs 2, 3, 2, 1, 1 and then repeats.
		 */
		class DrawableAnimatorMund extends AsyncTask<String, Void, Void> {

			// The system calls this to perform work in a worker thread and
			// delivers it the parameters given to AsyncTask.execute()
			protected Void doInBackground(String... urls) {
				long time = 0;
				long period = 0;
				long zweitel = 100;
				time = System.currentTimeMillis();
				currentPicMund = 1;
				Log.d(this.toString(), "DrawableAnimator Mund startet mi current pic" + currentPicMund);
				while (Mund_run) {
					time = System.currentTimeMillis();
					// busy-wait until the frame time has passed
					while (period < zweitel) {
						period = System.currentTimeMillis() - time;
					}
					period = 0;
					pictureChangeHandlerMund.sendEmptyMessage(0);
					// ping-pong between picture 1 and 3
					if (currentPicMund == 3) {
						Mund_count = true;
					}
					if (!Mund_count) {
						currentPicMund++;
					}
					if (currentPicMund == 1) {
						Mund_count = false;
					}
					if (Mund_count) {
						currentPicMund--;
					}
				}
				return null;
			}
		}

		/**
		 * Public handlers built with this fragment, so code outside it can switch narration, sound
		 * and autoplay.
		 */
		public final Handler sprecherHandler = new Scene8SprecherHandler(this);
		public final Handler tonHandler = new Scene8TonHandler(this);
		public final Handler autoPlayHandler = new Scene8AutoPlayHandler(this);
	}

}
