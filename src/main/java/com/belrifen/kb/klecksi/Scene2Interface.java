/*
 * Scene2 is a Fragment that shows one picture-book page: a scaled background, a stack of hidden
 * character image layers, a sliding text drawer, a looping background sound and a narration track.
 * onCreateView works out the scale and centring offsets and wires the buttons, drawer and fonts.
 * onStart places the images once, onResume builds and starts the media players, onPause releases
 * them, and onStop ends the animation loops. A page turn is requested by sending a "direction"
 * message to the gesture handler passed to the constructor. Two AsyncTask classes step the eye and
 * mouth frame indices on worker threads and post to Handlers that swap the bitmaps on the thread
 * that created them.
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

public interface Scene2Interface {

	static class Scene2 extends Fragment {
		int w, h;

		ImageView bg;

		/**
		 * Holds no state in the shown code.
		 */
		int color = 0;

		ContainerView klecksineConScroll;

		RelativeLayout layerklecksine;

		ImageView testObjekt;

		ImageView szene1_klecksine0;
		ImageView szene1_klecksine1;
		ImageView szene1_klecksine2;
		ImageView szene1_klecksine3;
		ImageView szene1_klecksine4;
		ImageView szene1_klecksine5;
		ImageView szene1_klecksine6;
		ImageView szene1_klecksine7;
		ImageView szene1_klecksine_augen;
		ImageView szene1_klecksine_mund;
		String bildnameAugen;
		String bildnameMund;

		/**
		 * Holds no state in the shown code.
		 */
		boolean drueck = true;

		View scene;

		Handler gHandler; // Swipe Gesture Handling

		Handler VorhangAufHandler; // bereit zum abrutschen des Vorhangs
		MediaPlayer hintergrund;
		MediaPlayer stimme;

		boolean autoPlay = false;

		boolean soundOn = true;
		boolean sprecherOn = true;
		boolean inscene = true;

		SoundManager mSoundManager;

		// Flag, um zu prüfen ob Bilder schon platziert wurden
		boolean placed = false;
		ImageManager myImages;

		/**
		 * Scaled background width as a percentage of the bitmap's own width, so 100 means the
		 * bitmap is drawn at its natural width.
		 */
		float zoomFaktor;

		/**
		 * Size in pixels of the bgszene17 bitmap, used as the coordinate space when the container
		 * view is placed.
		 */
		float hgW, hgH;

		SlidingDrawer textDrawer;
		Button textbutton;

		static final String PACKAGE = "com.belrifen.kb.klecksi";

		ImageView textalarm;
		/**
		 * The *_run flags keep the worker loops going until onStop clears them; the *_count flags
		 * record whether a frame sweep is currently running backward.
		 */
		boolean klecksine_run = true;
		boolean klecksine_count = false;
		boolean klecksine = false;
		DrawableAnimatorAugen AugenAni;
		boolean Augen_run = true;
		boolean Augen_count = false;
		DrawableAnimatorMund MundAni;
		boolean Mund_run = true;
		boolean Mund_count = false;

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene2() {}

		public Scene2(int w, int h, Handler gestureHandler, Handler vorhangaufHandler,
				boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			super();
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;

			gHandler = gestureHandler;

			VorhangAufHandler = vorhangaufHandler;
		}

		/**
		 * Shared between the eye worker loop, which writes it, and the eye Handler, which reads it
		 * when the message is processed rather than when it was sent.
		 */
		int currentPicAugen = 1;

		public final Handler pictureChangeHandlerAugen = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// The 1..8 range check and the isActive test stop bitmap lookups once onStop has
				// marked the image manager inactive. The drawable is found by name, bildnameAugen
				// followed by the frame number.
				if (myImages.isActive() && currentPicAugen <= 8 && currentPicAugen >= 1) {
					szene1_klecksine_augen
					.setImageBitmap(myImages.getBitmap(getResources()
							.getIdentifier(bildnameAugen + currentPicAugen, "drawable", PACKAGE)));
					Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt " + bildnameAugen + currentPicAugen);
				}
			}

		};

		/**
		 * Mouth frame index, shared in the same way as currentPicAugen but limited to 1..4.
		 */
		int currentPicMund = 1;

		public final Handler pictureChangeHandlerMund = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (myImages.isActive() && currentPicMund <= 4 && currentPicMund >= 1) {
					szene1_klecksine_mund
					.setImageBitmap(myImages.getBitmap(getResources()
							.getIdentifier(bildnameMund + currentPicMund, "drawable", PACKAGE)));
					Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt " + bildnameMund + currentPicMund);
				}
			}

		};

		public final Handler sprecherHandler = new Scene2SprecherHandler(this);
		public final Handler tonHandler = new Scene2TonHandler(this);
		public final Handler autoPlayHandler = new Scene2AutoPlayHandler(this);
		final Handler aniStartHandler = new Scene2AniStartHandler(this);

		final Handler aniStopHandler = new Scene2AniStopHandler(this);
		final Handler firstSwipeHandler = new Scene2FirstSwipeHandler(this);

		public Handler getAniStopHandler() {
			return aniStopHandler;
		}

		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			//
			// Wichtig für die Bilder
			//

			myImages = new ImageManager(this.getActivity());

			//
			// Zoomfaktor
			//

			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();

			float realHgW = w;

			// Scales the background to fill the screen width first; if that leaves it shorter than
			// the screen, it scales to the height instead. Example: a 1000x600 bitmap on an
			// 800x600 screen gives 480 in height, which is below 600, so the height becomes 600
			// and the width 1000.
			float realHgH = (float) hg.getHeight() / (float) hg.getWidth()
					* realHgW;

			if (realHgH < h) {
				realHgH = h;
				realHgW = (float) hg.getWidth() / (float) hg.getHeight()
						* realHgH;
			}

			// With the example above, 100 / 1000 * 1000 gives a zoom of 100.
			zoomFaktor = (float) 100 / (float) hg.getWidth() * realHgW;
			Log.d(toString(), "ZOOMFAKTOR: " + zoomFaktor);

			// offset Background
			offsetH = (int) (realHgH - h) / 2;
			offsetB = (int) (realHgW - w) / 2;

			scene = inflater.inflate(R.layout.scene, container, false);

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene2PageLeftListener(this));

			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Detaches any click handler from the first character layer before asking for
					// the page change.
					szene1_klecksine0.setOnClickListener(null);

					// The receiver of gHandler reads the "direction" key; RIGHT2LEFT is the same
					// value used when narration ends in autoPlay.
					Message msg = gHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("direction", "RIGHT2LEFT");
					msg.setData(b);
					gHandler.sendMessage(msg);

				}
			});

			mSoundManager = new SoundManager();
			mSoundManager.initSounds(this.getActivity().getBaseContext());

			// Registers the effect ids that the drawer listeners play later: 2 when the drawer
			// opens and 3 when it closes.
			loadSounds();

			//
			// Sounds
			//
			if (stimme == null) {
				// MediaPlayer.create returns null when the player cannot be created, hence the
				// null checks that follow. onResume replaces this player with a new one that
				// carries its own completion listener.
				stimme = MediaPlayer.create(this.getActivity()
						.getBaseContext(), R.raw.szene2a);

				if (stimme != null) {

					stimme.setLooping(false);
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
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

			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(this.getActivity()
						.getBaseContext(), R.raw.wind2);

				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
			}

			//
			// SlidingDrawer

			final Button drawerHandler;
			// register OnDrawerOpenListener
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			drawerHandler = (Button) scene.findViewById(R.id.handleBtn);

			//
			// SlidingDrawer handler
			textDrawer
			.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
				public void onDrawerOpened() {
					// Effects play only when sound is on. The narration and background players
					// follow sprecherOn and soundOn separately in onResume.
					if (soundOn) {
						mSoundManager.playSound(2);
					}
					// button text's changing to "Close" after opening the
					// drawer

					drawerHandler.setText(getResources().getString(
							R.string.slider_close));

					// Animation off
					textalarm = (ImageView) getActivity().findViewById(
							R.id.textalarm);
					final AnimationDrawable alarmani = (AnimationDrawable) textalarm
							.getBackground();
					// stops the animation
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);

				}

			});

			// register OnDrawerCloseListener
			textDrawer
			.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
				public void onDrawerClosed() {
					if (soundOn) {
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(
							R.string.slider_text));

				}
			});

			// Textfeld mit Daten füllen / Fontanpassungen

			// Textfeld EINFUEGEN
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/droidserif.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			// TextButton Font
			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			// The scene text is a string resource containing HTML markup, which Html.fromHtml
			// turns into styled spans.
			Spanned marked_upText = Html.fromHtml(getResources().getString(
					R.string.textSzene2a));

			textszene1.setText(marked_upText);

			//
			// Animation für Buttons
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			// The frame animation is set as the background and handed to AnimStarter through the
			// view's message queue, so it runs only after onCreateView has returned.
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm
					.getBackground();
			// starts the animation
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
			//
			return scene;

		}

		@Override
		public void onStart() {

			super.onStart();


			Log.i(toString(), "onSTART");
			Log.i(toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());


			// The placed flag limits platziereBilder to one run per fragment instance, even when
			// onStart is called again.
			if (!placed) {
				platziereBilder();

			}

			Log.i(toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());

		}

		@Override
		public void onStop() {

			super.onStop();
			Log.i(toString(), "onSTOP");

			// Marking the image manager inactive makes both picture Handlers ignore any frame
			// messages still queued.
			myImages.setActive(false);

			// Clearing these flags ends the eye and mouth worker loops after their current wait.
			Augen_run = false;
			Mund_run = false;
			klecksine_run = false;
		}

		private void loadSounds() {

			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);

			mSoundManager.addSound(4, R.raw.textszene2_1);
			mSoundManager.addSound(5, R.raw.textszene2_2);
			mSoundManager.addSound(6, R.raw.whoosh1);

		}

		@Override
		public void onResume() {

			super.onResume();


			// so startet sound
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(this.getActivity()
						.getBaseContext(), R.raw.wind2);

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
			// A new narration player is always created here. It is started, and its completion
			// listener attached, only when sprecherOn is set.
			stimme = MediaPlayer.create(this.getActivity()
					.getBaseContext(), R.raw.szene2a);

			if (sprecherOn) {

				if (stimme != null) {

					stimme.setLooping(false);
				}

				if (stimme != null) {

					// Stimme anschalten
					stimme.start();
				}

				// While the narration plays, the background sound is lowered to 10% volume, and
				// the completion listener raises it back to full.
				if (inscene) {

					if (hintergrund != null && sprecherOn) {
						hintergrund.setVolume(0.1f, 0.1f);
					}

				}

				if (stimme != null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay " + autoPlay);
							// In autoPlay mode the end of the narration turns the page. Otherwise
							// it only restores the background volume.
							if (autoPlay) {

								// sendet Nachricht, zur Szene zu wechseln
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);

							} else {

								if (inscene) {

									if (hintergrund != null) {
										hintergrund.setVolume(1f, 1f);
									}
								}
							}

						}
					});
				}
			}
		}

		@Override
		public void onPause() {

			super.onPause();
			// Both players are released but their fields keep the old references, which is why
			// onResume calls release before building new ones.
			if (hintergrund != null) {
				hintergrund.release();
			}
			if (stimme != null) {
				stimme.release();
			}
			Log.d(this.toString(), "CLEAN UP SOUND");
			// Clean up sound-related stuff
			mSoundManager.stopAllSounds();

		}

		// //////////////////////////////////////
		//
		// Private Methoden
		//
		// //////////////////////////////////////

		int offsetH;
		int offsetB;

		/**
		 * Platziert die ImageViews mit den BIldern der Klecksine, Augen etc und
		 * die Klecksine mit Scrollview versehen!
		 */
		private void platziereBilder() {
			// Set first, so that a later onStart does not place the images a second time.
			placed = true;

			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene1_malen));

			//
			// ContainerView
			//

			klecksineConScroll = new ContainerView(this.getActivity());

			// The container is positioned at fractions 0.315 and 0.220 of the background's
			// coordinate space, corrected by the centring offsets, inside the R.id.bg layout. The
			// layer view and every character frame are then nested inside it at 0,0.
			PictureTools.placeImage(klecksineConScroll, myImages
					.getBitmap(R.drawable.szene1_klecksi1), 0.315f, 0.220f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			//
			// Layerklecksine
			//

			layerklecksine = new RelativeLayout(this.getActivity());
			PictureTools.placeImage(layerklecksine, myImages
					.getBitmap(R.drawable.szene1_klecksi1), 0f, 0f, 0, 0, hgW,
					hgH, false, klecksineConScroll, zoomFaktor);

			//
			// Klecksis
			//

			Bitmap klecksine = myImages.getBitmap(R.drawable.szene1_klecksi1);

			szene1_klecksine0 = new ImageView(this.getActivity());
			// Every frame, including the eyes and mouth, is sized from the szene1_klecksi1
			// bitmap's dimensions, so all layers line up on the same box. Each one starts
			// INVISIBLE.
			PictureTools.placeImage(szene1_klecksine0, myImages
					.getBitmap(R.drawable.szene1_klecksi0), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine0.setVisibility(View.INVISIBLE);

			szene1_klecksine1 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine1, myImages
					.getBitmap(R.drawable.szene1_klecksi1), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine1.setVisibility(View.INVISIBLE);

			szene1_klecksine2 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine2, myImages
					.getBitmap(R.drawable.szene1_klecksi2), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine2.setVisibility(View.INVISIBLE);

			szene1_klecksine3 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine3, myImages
					.getBitmap(R.drawable.szene1_klecksi3), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine3.setVisibility(View.INVISIBLE);

			szene1_klecksine4 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine4, myImages
					.getBitmap(R.drawable.szene1_klecksi4), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine4.setVisibility(View.INVISIBLE);

			szene1_klecksine5 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine5, myImages
					.getBitmap(R.drawable.szene1_klecksi5), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine5.setVisibility(View.INVISIBLE);

			szene1_klecksine6 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine6, myImages
					.getBitmap(R.drawable.szene1_klecksi6), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine6.setVisibility(View.INVISIBLE);

			szene1_klecksine7 = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine7, myImages
					.getBitmap(R.drawable.szene1_klecksi7), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine7.setVisibility(View.INVISIBLE);

			szene1_klecksine_augen = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine_augen, myImages
					.getBitmap(R.drawable.szene1_klecksi_augen1), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine_augen.setVisibility(View.INVISIBLE);

			szene1_klecksine_mund = new ImageView(this.getActivity());
			PictureTools.placeImage(szene1_klecksine_mund, myImages
					.getBitmap(R.drawable.szene1_klecksi_mund1), 0f, 0f, 0, 0,
					klecksine.getWidth(), klecksine.getHeight(), true,
					layerklecksine, zoomFaktor);
			szene1_klecksine_mund.setVisibility(View.INVISIBLE);

			// VORHANG
			VorhangAufHandler.sendEmptyMessage(0);

			// Animationen verzoegert starten
			Timer aniTimer = new Timer();
			// The Timer thread only posts a message. aniStartHandler handles it on its own thread
			// after 800 ms.
			aniTimer.schedule(new TimerTask() {
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);

		}

		// Augen-Animation
		class DrawableAnimatorAugen extends AsyncTask<String, Void, Void>{


			@Override
			protected Void doInBackground(String... arg0) {

				// Spins on the worker thread for 1200 ms per tick instead of sleeping, and
				// rechecks Augen_run only between ticks.
				long time = System.currentTimeMillis(), period = 0;

				currentPicAugen = 1;

				Log.d(this.toString(), "DrawableAnimator Augen startet mi current pic" + currentPicAugen);

				while ( Augen_run) {
					time = System.currentTimeMillis();

					// busy wait
					while (period < 1200) {
						period = System.currentTimeMillis() - time;
					}

					period = 0;


					pictureChangeHandlerAugen.sendEmptyMessage(0);

					// Order matters here. Traced from 1, the sent index runs 1, 2, 1, 1, 2, 1, 1,
					// so the eyes sit on frame 1 for two ticks between each visit to frame 2.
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
			}}


		// Mund-Animation
		class DrawableAnimatorMund extends AsyncTask<String, Void, Void>{


			@Override
			protected Void doInBackground(String... arg0) {

				// Same structure as the eye loop, but with a 100 ms tick and frames 1 to 4.
				long time = System.currentTimeMillis(), period = 0;

				currentPicMund = 1;

				Log.d(this.toString(), "DrawableAnimator Mund startet mi current pic" + currentPicMund);

				while ( Mund_run) { 
					time = System.currentTimeMillis();

					// busy wait
					while (period < 100) {
						period = System.currentTimeMillis() - time;
					}

					period = 0;


					pictureChangeHandlerMund.sendEmptyMessage(0);

					// Traced from 1, the sent sequence is 1, 2, 3, 4, 3, 2, 1, then a 5000 ms spin
					// with the mouth closed, then 1, 2 and so on.
					if (currentPicMund == 4) {
						Mund_count = true;
					}
					if (!Mund_count) {

						currentPicMund++;
					}
					if (currentPicMund == 1) {
						Mund_count = false;

						// Pause mit geschlossenem Mund
						time = System.currentTimeMillis();
						// This works because period was reset to 0 just before. After the spin,
						// period stays at 5000 or more, so the next tick's 100 ms wait loop exits
						// at once.
						while (period < 5000) {
							period = System.currentTimeMillis() - time;
						}
					}	
					if (Mund_count) {
						currentPicMund--;
					}

				}
				return null;
			}}

	}// ende von class


}
