/*
 * Shows one story scene as a fragment. It scales a background bitmap so that it covers a w×h
 * screen, turns page-button taps and the end of the narration clip into "direction" messages for
 * the gesture handler, and runs a looping background track beside the narration. onCreateView
 * builds the views and players, onStart places the images, onResume recreates and starts the
 * players, and onPause releases them. Public handlers let outside code flip the soundOn,
 * sprecherOn and autoPlay flags. The completion listeners read those same flags when the narration
 * ends.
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
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public interface SceneVorlage {

	public class Scene1 extends Fragment {

		static final String PACKAGE = "com.belrifen.kb.tim";

		// Hier alle relevanten Initialisierungen vornehmen und relevante Variablen setzen ...
		boolean drueck = true;
		/**
		 * When true, the end of the narration sends RIGHT2LEFT to gHandler so the page turns by
		 * itself; autoPlayHandler can change it at runtime.
		 */
		boolean autoPlay = false;
		int w;
		int h;
		float hgW;
		float hgH;
		Handler gHandler;
		Handler VorhangAufHandler;

		// Vorhang
		ContainerView vorhangConScroll;
		ImageView vorhang;
		RelativeLayout layervorhang;
		Animation VorhangAni;
		Animation VorhangwegAni;

		// Szeneelemente
		ImageView bg;
		ImageView seitenteillinks;
		ImageView seitenteilrechts;
		Animation seitenteillinksAni;
		Animation seitenteillinkswegAni;
		Animation seitenteilrechtsAni;
		Animation seitenteilrechtswegAni;

		// Touch und Zoom
		GestureDetector gestureDetector;

		/**
		 * Half of how far the scaled background overflows the screen vertically (offsetH) and
		 * horizontally (offsetB), so the image can be centred.
		 */
		int offsetH;
		int offsetB;
		/**
		 * Scaled background width as a percentage of the bitmap's own width, computed in
		 * onCreateView.
		 */
		float zoomFaktor;
		Button textbutton;
		View scene;
		SlidingDrawer textDrawer;
		ImageView textalarm;

		MediaPlayer stimme;
		MediaPlayer hintergrund;

		// Audio
		boolean soundOn = true;
		boolean sprecherOn = true;

		public Handler getAniStopHandler() {
			return aniStopHandler;
		}

		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}

		/**
		 * Stores the screen size, both handlers and the initial switches; onCreateView reads w, h
		 * and gHandler, so they must be set here first.
		 */
		public Scene1(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			myImages = new ImageManager(getActivity());

			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17); // Hintergrund
			hgW = hg.getWidth();
			hgH = hg.getHeight();

			float realWidth = w;
			// Scale to fill the width first; if that leaves the height short, refit to the height.
			// Example: bitmap 1000×500 on w=800, h=600 gives 400 < 600, so height becomes 600 and
			// width 1200.
			float realHeight = (((float) hg.getHeight() / hg.getWidth()) * w);

			if (realHeight < h) {
				realHeight = h;
				realWidth = (((float) hg.getWidth() / hg.getHeight()) * h);
			}

			// A touch counts only when the detector consumes it, and that also clears inscene.
			gestureDetector = new GestureDetector(new MyGestureDetector(gHandler));
			gestureListener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					if (gestureDetector.onTouchEvent(event)) {
						inscene = false;
						Log.i(toString(), "true");
						return true;
					}
					return false;
				}

			};

			// Continuing the example: 100/1000·1200 = 120, offsetH = 0, offsetB = (1200−800)/2 =
			// 200.
			zoomFaktor = (100 / (float) hg.getWidth()) * realWidth;

			Log.d(toString(), "ZOOMFAKTOR: " + zoomFaktor);
			offsetH = (int) (realHeight - h) / 2;
			offsetB = (int) (realWidth - w) / 2;

			scene = inflater.inflate(R.layout.scene, container, false);

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The left page button asks gHandler for a LEFT2RIGHT turn, and the right
					// button asks for RIGHT2LEFT.
					Message msg = gHandler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putString("direction", "LEFT2RIGHT");
					msg.setData(bundle);
					gHandler.sendMessage(msg);

				}

			});
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message msg = gHandler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putString("direction", "RIGHT2LEFT");
					msg.setData(bundle);
					gHandler.sendMessage(msg);

				}

			});

			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			// Registers ids 1–3; the drawer listeners below play ids 2 and 3.
			loadSounds();

			// Created only once; when it finishes without autoplay, sound id 9 is played if
			// narration is enabled.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1a);
				if (stimme != null) {
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {

							if (autoPlay) {
								Message msg1 = gHandler.obtainMessage();
								Bundle bundle1 = new Bundle();
								bundle1.putString("direction", "RIGHT2LEFT");
								msg1.setData(bundle1);
								gHandler.sendMessage(msg1);
							} else {
								if (sprecherOn) {
									mSoundManager.playSound(9);
								}
								Log.i(toString(), "Sound10");
							}

						}
					});
				}

			}

			// Loops, but is not started here; onResume starts it when soundOn is set.
			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1bg);
				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
			}

			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);

			// Opening plays id 2 if sounds are on, relabels the handle, and stops and hides the
			// blinking text alarm, looked up through the activity.
			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {
					if (soundOn) {
						mSoundManager.playSound(2);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});

			textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

				@Override
				public void onDrawerClosed() {
					if (soundOn) {
						mSoundManager.playSound(3);
					}
					drawerHandler.setText("TEXT");
				}
			});

			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/mrba.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_bc);
			textbutton.setTextSize(20);

			// The scene text resource holds HTML markup, which is rendered as styled spans.
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene1a));
			textszene1.setText(marked_upText);

			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			// Starting the AnimationDrawable is posted to the view's queue rather than run here,
			// so it happens after this method returns.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);

			return scene;
		}

		@Override
		public void onStart() {
			super.onStart();
			Log.i(toString(), "onSTART");
			Log.i(toString(), "NATIVE HEAP: " + android.os.Debug.getNativeHeapAllocatedSize() + "/" + android.os.Debug.getNativeHeapSize());

			// Images are loaded here on every start, because aniStopHandler may have recycled
			// them.
			platziereBilder();
			Log.i(toString(), "NATIVE HEAP: " + android.os.Debug.getNativeHeapAllocatedSize() + "/" + android.os.Debug.getNativeHeapSize());

		}

		@Override
		public void onStop() {
			super.onStop();
			Log.i(toString(), "onSTOP");
			// Deactivates the image manager when the fragment leaves the screen.
			myImages.setActive(false);
		}

		private void loadSounds() {

			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
		}

		@Override
		public void onResume() {
			super.onResume();

			// The background player is only replaced if one exists, and it starts only while
			// soundOn is true.
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1bg);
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
			// The narration is always recreated, so it restarts from the beginning. If sprecherOn
			// is false it stays unstarted and gets no completion listener here. This listener only
			// turns the page under autoplay and plays no id 9 sound.
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1a);
			if (sprecherOn) {
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null) {
					stimme.start();
				}

				if (stimme != null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(toString(), "Erster Text aus");
							Log.i(toString(), "AutoPlay " + autoPlay);
							if (autoPlay) {
								Message msg1 = gHandler.obtainMessage();
								Bundle bundle1 = new Bundle();
								bundle1.putString("direction", "RIGHT2LEFT");
								msg1.setData(bundle1);
								gHandler.sendMessage(msg1);
							}

						}
					});
				}
			}

		}

		@Override
		public void onPause() {
			super.onPause();

			// Both players are released but the fields keep their references, so onResume's null
			// checks still see them and create replacements.
			if (hintergrund != null) {
				hintergrund.release();
			}
			if (stimme != null) {
				stimme.release();
			}

			Log.d(toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();

		}

		// Szenemethoden ...

		private void platziereBilder() {

			Log.i(toString(), "Loading images...");

			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene17));

			// Tells the owner to open the curtain.
			VorhangAufHandler.sendEmptyMessage(0);

			// After 800 ms the Timer thread posts to aniStartHandler, which runs the follow-up on
			// that handler's thread.
			Timer aniTimer = new Timer();
			aniTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);

				}
			}, 800);

		}

		/**
		 * Expects a "switch" entry. "ON" enables and starts the narration, and anything else
		 * disables it and pauses it if it is playing. If the entry is missing, getSerializable
		 * returns null and the equals call throws.
		 */
		public final Handler sprecherHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(), "MESSAGE: " + b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					sprecherOn = true;
					stimme.start();
				} else {
					sprecherOn = false;
					if (stimme.isPlaying()) {
						stimme.pause();
					}

				}

			}

		};

		/**
		 * "ON" restarts the background track. Otherwise it stops all sound effects and pauses the
		 * background if it is playing.
		 */
		public final Handler tonHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(), "MESSAGE: " + b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					soundOn = true;

					if (hintergrund != null)
						hintergrund.start();

				} else {
					soundOn = false;
					mSoundManager.stopAllSounds();
					if (hintergrund != null) {
						if (hintergrund.isPlaying()) {
							hintergrund.pause();
						}
					}

				}

			}

		};

		/**
		 * "ON" also enables narration, installs a page-turning completion listener and starts the
		 * narration if it is idle. "OFF" only clears autoPlay and lets the narration continue.
		 */
		public final Handler autoPlayHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(), "MESSAGE: " + b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					autoPlay = true;
					sprecherOn =true;

					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(toString(), "Erster Text aus");
							Log.i(toString(), "AutoPlay " + autoPlay);
							if (autoPlay) {
								Message msg1 = gHandler.obtainMessage();
								Bundle bundle1 = new Bundle();
								bundle1.putString("direction", "RIGHT2LEFT");
								msg1.setData(bundle1);
								gHandler.sendMessage(msg1);
							}

						}
					});

					if (!stimme.isPlaying()) {
						stimme.start();
					}

				} else {
					autoPlay = false;

				}

			}

		};

		/**
		 * Cleared by the touch listener once the gesture detector consumes an event.
		 */
		boolean inscene = true;

		final Handler aniStartHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				Timer aniStartTimer = new Timer();
				// Sets the image name once the 800 ms delay from platziereBilder has passed.
				bildnamerocko1 = "szene1rocko";

			}
		};

		String bildnamerocko1;
		int countrocko = 0;

		/**
		 * Reached through getAniStopHandler. It clears the animations, recycles the bitmaps and
		 * stops the sound effects, so the images have to be reloaded (onStart does this) before
		 * the scene is shown again.
		 */
		final Handler aniStopHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				myImages.setActive(false);
				bg.clearAnimation();
				textalarm.clearAnimation();

				textalarm.clearAnimation();
				textbutton.clearAnimation();
				myImages.recycleBitmaps();
				mSoundManager.stopAllSounds();

			}
		};

		/**
		 * Resets the scene for a new visit. It restarts the text alarm, closes the drawer,
		 * rebuilds the narration from the start with a page-turning listener, and restores the
		 * scene text.
		 */
		final Handler firstSwipeHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				Log.i(toString(), "FIRST SWIPE");
				countrocko = 2;
				textalarm = (ImageView) scene.findViewById(R.id.textalarm);
				textalarm.setBackgroundResource(R.anim.buttonbg);
				AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
				textalarm.post(new AnimStarter(buttonBg));
				textalarm.setVisibility(View.VISIBLE);

				if (textDrawer.isOpened()) {
					textDrawer.close();
				}

				// Stopped and released before it is recreated, so the old player is not left
				// playing over the new one.
				if (stimme != null) {
					if (stimme.isPlaying()) {
						stimme.stop();
					}
					stimme.release();

					stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1a);
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(toString(), "Erster Text aus JETZT");
							Log.i(toString(), "AutoPlay " + autoPlay);
							if (autoPlay) {
								Message msg1 = gHandler.obtainMessage();
								Bundle bundle1 = new Bundle();
								bundle1.putString("direction", "RIGHT2LEFT");
								msg1.setData(bundle1);
								gHandler.sendMessage(msg1);
							} else {
								if (sprecherOn) {
									mSoundManager.playSound(9);
								}
							}

						}
					});
					if (sprecherOn) {
						stimme.start();
					}

				}

				TextView textszene1 = (TextView) getActivity().findViewById(R.id.text);

				Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene1a));
				textszene1.setText(marked_upText);

			}
		};

		SoundManager mSoundManager;

		ImageManager myImages;

		View.OnTouchListener gestureListener;
	}

}
