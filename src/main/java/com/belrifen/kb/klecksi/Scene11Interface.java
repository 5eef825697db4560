/*
 * Builds one picture-book page as a support Fragment that scales a background image to cover the
 * screen, stacks eight figure layers on it, and adds a sliding text drawer, effect sounds, looping
 * background music and narration. The constructor supplies screen size, two outside handlers and
 * the sound and narration switches. onCreateView computes the scaling and sets up sound, drawer
 * and text, then onStart places the figures once, signals VorhangAufHandler and schedules an
 * animation start 800 ms later. onResume recreates and starts the media players and onPause
 * releases them, while the Scene11* handler and listener classes receive this fragment and act on
 * its fields.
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

public interface Scene11Interface {

	@SuppressWarnings("unused")
	public class Scene11 extends Fragment {
		static final String PACKAGE = "com.belrifen.kb.klecksi";

		// Berechnete Bildmasse
		float hgW, hgH, zoomFaktor;
		/**
		 * w and h are the screen size passed to the constructor; offsetB and offsetH are half of
		 * how far the scaled background overhangs the screen horizontally and vertically, set in
		 * onCreateView.
		 */
		int w, h, offsetB, offsetH;

		/**
		 * Created in onCreateView and switched inactive in onStop; every bitmap on the page comes
		 * from it.
		 */
		ImageManager myImages;

		SoundManager mSoundManager;

		/**
		 * soundOn gates effect sounds and starting the background music, sprecherOn gates
		 * narration, inscene gates background volume changes, and placed keeps platziereBilder to
		 * one run per instance.
		 */
		boolean drueck = true, autoPlay = false, soundOn = true,
				sprecherOn = true, inscene = true, placed = false,
				rot_mitte_count = true, gelb_count = true, braun_count = true,
				rot_links_count = true, rot_rechts_count = true,
				gruen_count = true, blau_oben_count = true;

		/**
		 * Root view inflated in onCreateView; platziereBilder looks its children up here, so it
		 * needs onCreateView to have run first.
		 */
		View scene;

		/**
		 * Each layer sits at the origin of its ContainerView and holds a figure's image views, so
		 * the images of one figure share one position.
		 */
		RelativeLayout layerrot_mitte, layergelb, layerbraun,
				layerrot_links, layerrot_rechts, layergruen, layerblau_oben,
				layerblau_unten;

		/**
		 * In each pair the second view starts invisible; blau_unten has only one view.
		 */
		ImageView bg, szene7_rot_mitte1, szene7_rot_mitte2, szene7_gelb1,
				szene7_gelb2, szene7_braun1, szene7_braun2, szene7_rot_links1,
				szene7_rot_links2, szene7_rot_rechts1, szene7_rot_rechts2,
				szene7_gruen1, szene7_gruen2, szene7_blau_oben1,
				szene7_blau_oben2, szene7_blau_unten1;

		/**
		 * Each ContainerView is added to the bg layout at the figure's position on the background.
		 */
		ContainerView rot_mitteConScroll, gelbConScroll, braunConScroll,
				rot_linksConScroll, rot_rechtsConScroll, gruenConScroll,
				blau_obenConScroll, blau_untenConScroll;

		/**
		 * Blinking indicator on the drawer button; opening the drawer stops and hides it.
		 */
		ImageView textalarm;
		/* Variablen für Audio/Media */
		MediaPlayer hintergrund, stimme;

		SlidingDrawer textDrawer;
		Button textbutton;

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene11() {}

		/**
		 * The only place gHandler and VorhangAufHandler are set; platziereBilder sends to
		 * VorhangAufHandler, so it relies on this constructor having been used.
		 */
		public Scene11(int w, int h, Handler gestureHandler,
				Handler vorhangaufHandler, boolean autoPlay, boolean soundOn,
				boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;

			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}

		/**
		 * Lets the owner of this fragment post to the handler that stops the animations.
		 */
		public Handler getAniStopHandler() {
			return aniStopHandler;
		}

		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;

		}

		/**
		 * Turns narration on or off from the "switch" value in the message bundle; "ON" starts or
		 * resumes stimme and lowers the background to 10% volume while it plays.
		 */
		public final Handler sprecherHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				Bundle bundle = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + bundle.getString("switch"));

				// Any value other than "ON" falls to the else branch and pauses narration.
				if (bundle.getSerializable("switch").equals("ON")) {
					sprecherOn = true;
					if (stimme != null) {
						stimme.start();
					}
					if (inscene && hintergrund != null && sprecherOn) {
						hintergrund.setVolume(0.1f, 0.1f);

					}
					if (stimme != null) {
						// Replaces the completion listener set in onCreateView or onResume, so
						// after a toggle the end of narration only restores full background
						// volume.
						stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								if (inscene && hintergrund != null) {
									hintergrund.setVolume(1f, 1f);
								}

							}
						});
					}
				} else {
					sprecherOn = false;
					// Only a playing narration is paused; a finished or idle one is left as it is.
					if (stimme != null && stimme.isPlaying()) {
						stimme.pause();
					}
				}

			}

		};
		/**
		 * Each of these handlers gets this fragment so it can read and change its fields and
		 * views.
		 */
		public final Handler tonHandler = new Scene11TonHandler(this);
		public final Handler autoPlayHandler = new Scene11AutoPlayHandler(this);
		final Handler aniStartHandler = new Scene11AniStartHandler(this);
		final Handler aniStopHandler = new Scene11AniStopHandler(this);
		final Handler firstSwipeHandler = new Scene11FirstSwipeHandler(this);
		Handler gHandler, VorhangAufHandler;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			myImages = new ImageManager(getActivity());

			// The background is measured from bgszene17 only to get hgW and hgH; the scaling below
			// uses its pixel size.
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();

			// Cover scaling: first fit the width, and if that leaves the height short of the
			// screen, fit the height instead. Example: a 1000x600 bitmap on an 800x600 screen
			// gives height 480 < 600, so height becomes 600 and width 1000.
			float realWidth = w;
			float realHeight = (float) hg.getHeight() / hg.getWidth() * realWidth;

			if (realHeight < h) {
				realHeight = h;
				realWidth = (float) hg.getWidth() / hg.getHeight() * realHeight;
			}

			// Displayed width as a percent of bitmap width: in the example above, 100/1000*1000 =
			// 100; on an 800x480 screen the width fit holds and it is 100/1000*800 = 80.
			zoomFaktor = (100.0f / hg.getWidth()) * realWidth;
			Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
			// The int cast applies to the difference before dividing, so integer division
			// truncates: an overhang of 201 pixels gives an offset of 100; in the 800x600 example
			// offsetB is (1000-800)/2 = 100 and offsetH is 0.
			offsetH = (int) (realHeight - h) / 2;
			offsetB = (int) (realWidth - w) / 2;

			// Inflated without attaching; the fragment manager attaches the returned view.
			scene = inflater.inflate(R.layout.scene, container, false);

			// pageLeft und pageRight buttons

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene11PageLeftListener(this));

			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene11PageRightListener(this));

			// initSounds must come before loadSounds so the sound IDs are registered in an
			// initialised manager.
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());

			loadSounds();
			/* Sprecher und Hintergrundmusik laden und konfigurieren */
			if (stimme == null) {
				// The narration player is created only when none exists yet; create can return
				// null, so every later use checks for null.
				stimme = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.szene11a);
				if (stimme != null) {
					stimme.setLooping(false);

					// Sets what happens when narration finishes on this first player; onResume and
					// sprecherHandler later swap in other listeners.
					stimme.setOnCompletionListener(new Scene11SpeechListener(this));
				}
			}

			// The background music loops and is not started here; onResume starts it when soundOn
			// is set.
			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.kids1);
				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
			}

			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);

			// The same button as textbutton below; the drawer listeners change its label between
			// open and close.
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);

			// Opening the drawer plays sound ID 2, relabels the button, and stops and hides the
			// alarm animation, looking textalarm up through the activity.
			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {

					if (soundOn) {
						mSoundManager.playSound(2);
					}

					drawerHandler.setText(getResources().getString(
							R.string.slider_close));
					textalarm = ((ImageView) getActivity().findViewById(R.id.textalarm));
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});

			// Closing is handled by Scene11DrawerCloseListener, which also gets the handle button
			// to relabel.
			textDrawer.setOnDrawerCloseListener(new Scene11DrawerCloseListener(this, drawerHandler));

			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/droidserif.ttf");

			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			

			textszene1.setTypeface(tf_bc);

			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/robotoslabbold.ttf");

			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);

			// A plain float text size is taken in scaled pixels (sp), so it follows the user's
			// font-size setting.
			textbutton.setTextSize(20);

			String newtext = getResources().getString(R.string.textSzene11a);
			// The page text is an HTML string resource, so tags in it show as styled text.
			Spanned marked_upText = Html.fromHtml(newtext);

			textszene1.setText(marked_upText);

			// Alarm Infocenter-Button Animation

			textalarm = ((ImageView) scene.findViewById(R.id.textalarm));
			// The animation list is set as background first so getBackground returns the
			// AnimationDrawable to start.
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
			// Posting defers the start until the view is attached, since an AnimationDrawable
			// started during onCreateView does not run.
			textalarm.post(new AnimStarter(alarmani));

			textalarm.setVisibility(View.VISIBLE);

			return scene;
		}

		@Override
		public void onStart() {
			super.onStart();
			Log.i(this.toString(), "onSTART");
			// The native heap is logged before and after placing images so the memory cost of the
			// page's bitmaps shows in the log.
			Log.i(this.toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
			// platziereBilder runs only on the first onStart; later starts reuse the views already
			// placed.
			if (!placed) {
				platziereBilder();
			}
			Log.i(this.toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
		}

		@Override
		public void onStop() {
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			// Marks the image manager inactive while the page is not visible.
			myImages.setActive(false);

		}

		/**
		 * Sound IDs used with playSound: 1 turnpage, 2 draweropen, 3 drawerclose, 4 to 7 the text
		 * sounds of this page.
		 */
		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene11_1);
			mSoundManager.addSound(5, R.raw.textszene11_2);
			mSoundManager.addSound(6, R.raw.textszene11_3);
			mSoundManager.addSound(7, R.raw.textszene11_4);
		}

		@Override
		public void onResume() {
			// Each resume releases and recreates the background player, but only if one already
			// exists, and starts it only when soundOn is set.
			super.onResume();
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.kids1);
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
			// The narration player is always recreated, so narration restarts from the beginning
			// on every resume.
			stimme = MediaPlayer.create(getActivity()
					.getBaseContext(), R.raw.szene11a);
			if (sprecherOn) {
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null) {
					stimme.start();
				}

				if (inscene && hintergrund != null && sprecherOn) {
					// While narration plays after a resume the background is lowered to 30%,
					// compared with 10% when narration is switched on by message.
					hintergrund.setVolume(0.3f, 0.3f);

				}
				if (stimme != null) {
					// Scene11ResumeSpeechListener takes over what happens when this resumed
					// narration ends.
					stimme.setOnCompletionListener(new Scene11ResumeSpeechListener(this));
				}
			}
		}

		@Override
		public void onPause() {
			// Both players are released and all SoundManager sounds stopped, so nothing keeps
			// playing while the page is paused.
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

		/****************************************************************************/
		/***** PLATZIERE BILDER *****/
		/****************************************************************************/
		@SuppressWarnings("deprecation")
		private void platziereBilder() {

			// Set first so a later onStart skips placement.
			placed = true;

			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			// The bg view shows bgszene7, while the scaling above was computed from bgszene17.
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene7));

			/* ROT MITTE */

			rot_mitteConScroll = new ContainerView(getActivity());
			// The figure's container goes into the bg layout with its position pair, the page
			// offsets, the background size and zoomFaktor.
			PictureTools.placeImage(rot_mitteConScroll,
					myImages.getBitmap(R.drawable.szene7_rot_mitte1), 0.4875f,
					0.5377f, offsetB, offsetH, hgW, hgH, false,
					((RelativeLayout) scene.findViewById(R.id.bg)), zoomFaktor);

			// The layer gets the same size as its container and sits at its origin, with no
			// offsets.
			layerrot_mitte = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerrot_mitte,
					myImages.getBitmap(R.drawable.szene7_rot_mitte1), 0, 0, 0,
					0, hgW, hgH, false, rot_mitteConScroll, zoomFaktor);

			Bitmap rot_mitte = myImages.getBitmap(R.drawable.szene7_rot_mitte1);

			this.szene7_rot_mitte1 = new ImageView(getActivity());
			// Both images of the pair are sized from the first bitmap and passed true, so they
			// cover each other exactly inside the layer.
			PictureTools.placeImage(szene7_rot_mitte1,
					myImages.getBitmap(R.drawable.szene7_rot_mitte1), 0, 0, 0,
					0, rot_mitte.getWidth(), rot_mitte.getHeight(), true,
					this.layerrot_mitte, zoomFaktor);

			this.szene7_rot_mitte2 = new ImageView(getActivity());
			PictureTools.placeImage(szene7_rot_mitte2,
					myImages.getBitmap(R.drawable.szene7_rot_mitte2), 0, 0, 0,
					0, rot_mitte.getWidth(), rot_mitte.getHeight(), true,
					this.layerrot_mitte, zoomFaktor);
			// Only the first image shows at start; the second is the alternate frame.
			this.szene7_rot_mitte2.setVisibility(View.INVISIBLE);

			/* GELB */

			this.gelbConScroll = new ContainerView(getActivity());
			// Same three steps as rot_mitte: container on the background, layer inside it, then
			// the image pair inside the layer.
			PictureTools.placeImage(this.gelbConScroll,
					myImages.getBitmap(R.drawable.szene7_gelb1), 0.4632f,
					0.1445f, this.offsetB, this.offsetH, this.hgW, this.hgH,
					false, ((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layergelb = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layergelb,
					myImages.getBitmap(R.drawable.szene7_gelb1), 0, 0, 0, 0,
					this.hgW, this.hgH, false, this.gelbConScroll, this.zoomFaktor);

			Bitmap gelb = myImages.getBitmap(R.drawable.szene7_gelb1);

			this.szene7_gelb1 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_gelb1,
					myImages.getBitmap(R.drawable.szene7_gelb1), 0, 0, 0, 0,
					gelb.getWidth(), gelb.getHeight(), true, this.layergelb, this.zoomFaktor);
			this.szene7_gelb2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_gelb2,
					myImages.getBitmap(R.drawable.szene7_gelb2), 0, 0, 0, 0,
					gelb.getWidth(), gelb.getHeight(), true, this.layergelb, this.zoomFaktor);
			this.szene7_gelb2.setVisibility(View.INVISIBLE);

			/* BRAUN */

			this.braunConScroll = new ContainerView(getActivity());
			// The brown figure shares its second position value 0.8094 with the green and lower
			// blue figures.
			PictureTools.placeImage(this.braunConScroll,
					myImages.getBitmap(R.drawable.szene7_braun1), 0.3031f,
					0.8094f, this.offsetB, this.offsetH, this.hgW, this.hgH,
					false, ((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layerbraun = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layerbraun,
					myImages.getBitmap(R.drawable.szene7_braun1), 0, 0, 0, 0,
					this.hgW, this.hgH, false, this.braunConScroll, this.zoomFaktor);

			Bitmap braun = myImages.getBitmap(R.drawable.szene7_braun1);

			this.szene7_braun1 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_braun1,
					myImages.getBitmap(R.drawable.szene7_braun1), 0, 0, 0, 0,
					braun.getWidth(), braun.getHeight(), true, this.layerbraun, this.zoomFaktor);
			this.szene7_braun2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_braun2,
					myImages.getBitmap(R.drawable.szene7_braun2), 0, 0, 0, 0,
					braun.getWidth(), braun.getHeight(), true, this.layerbraun, this.zoomFaktor);
			this.szene7_braun2.setVisibility(View.INVISIBLE);

			/* ROT LINKS */

			this.rot_linksConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(this.rot_linksConScroll, myImages
					.getBitmap(R.drawable.szene7_rot_links1), 0.0718f, 0.3362f,
					this.offsetB, this.offsetH, this.hgW, this.hgH, false,
					((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layerrot_links = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layerrot_links,
					myImages.getBitmap(R.drawable.szene7_rot_links1), 0, 0, 0,
					0, this.hgW, this.hgH, false, this.rot_linksConScroll, this.zoomFaktor);

			Bitmap rot_links = myImages.getBitmap(R.drawable.szene7_rot_links1);

			this.szene7_rot_links1 = new ImageView(getActivity());
			// Here the first view shows the rot_links2 bitmap and the hidden second view the
			// rot_links1 bitmap, the reverse of the other pairs.
			PictureTools.placeImage(this.szene7_rot_links1,
					myImages.getBitmap(R.drawable.szene7_rot_links2), 0, 0, 0,
					0, rot_links.getWidth(), rot_links.getHeight(), true,
					this.layerrot_links, this.zoomFaktor);
			this.szene7_rot_links2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_rot_links2,
					myImages.getBitmap(R.drawable.szene7_rot_links1), 0, 0, 0,
					0, rot_links.getWidth(), rot_links.getHeight(), true,
					this.layerrot_links, this.zoomFaktor);
			this.szene7_rot_links2.setVisibility(View.INVISIBLE);

			/* ROT RECHTS */

			this.rot_rechtsConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(this.rot_rechtsConScroll, myImages
					.getBitmap(R.drawable.szene7_rot_rechts1), 0.7750f, 0.278f,
					this.offsetB, this.offsetH, this.hgW, this.hgH, false,
					((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layerrot_rechts = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layerrot_rechts,
					myImages.getBitmap(R.drawable.szene7_rot_rechts1), 0, 0, 0,
					0, this.hgW, this.hgH, false, this.rot_rechtsConScroll, this.zoomFaktor);

			Bitmap rot_rechts = myImages
					.getBitmap(R.drawable.szene7_rot_rechts1);

			this.szene7_rot_rechts1 = new ImageView(getActivity());
			// As with rot_links, the visible view shows the rot_rechts2 bitmap and the hidden one
			// rot_rechts1.
			PictureTools.placeImage(this.szene7_rot_rechts1,
					myImages.getBitmap(R.drawable.szene7_rot_rechts2), 0, 0, 0,
					0, rot_rechts.getWidth(), rot_rechts.getHeight(), true,
					this.layerrot_rechts, this.zoomFaktor);
			this.szene7_rot_rechts2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_rot_rechts2,
					myImages.getBitmap(R.drawable.szene7_rot_rechts1), 0, 0, 0,
					0, rot_rechts.getWidth(), rot_rechts.getHeight(), true,
					this.layerrot_rechts, this.zoomFaktor);
			this.szene7_rot_rechts2.setVisibility(View.INVISIBLE);

			/* GRUEN */

			this.gruenConScroll = new ContainerView(getActivity());
			// Green figure, built like the yellow and brown ones with its bitmaps in order.
			PictureTools.placeImage(this.gruenConScroll,
					myImages.getBitmap(R.drawable.szene7_gruen1), 0.7062f,
					0.8094f, this.offsetB, this.offsetH, this.hgW, this.hgH,
					false, ((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layergruen = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layergruen,
					myImages.getBitmap(R.drawable.szene7_gruen1), 0, 0, 0, 0,
					this.hgW, this.hgH, false, this.gruenConScroll, this.zoomFaktor);

			Bitmap gruen = myImages.getBitmap(R.drawable.szene7_gruen1);

			this.szene7_gruen1 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_gruen1,
					myImages.getBitmap(R.drawable.szene7_gruen1), 0, 0, 0, 0,
					gruen.getWidth(), gruen.getHeight(), true, this.layergruen, this.zoomFaktor);
			this.szene7_gruen2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_gruen2,
					myImages.getBitmap(R.drawable.szene7_gruen2), 0, 0, 0, 0,
					gruen.getWidth(), gruen.getHeight(), true, this.layergruen, this.zoomFaktor);
			this.szene7_gruen2.setVisibility(View.INVISIBLE);

			/* BLAU OBEN */

			this.blau_obenConScroll = new ContainerView(getActivity());
			// The upper blue figure is placed with position 0,0, so only the page offsets shift
			// it.
			PictureTools.placeImage(this.blau_obenConScroll, myImages
					.getBitmap(R.drawable.szene7_blau_oben1), 0.0f, 0.0f,
					this.offsetB, this.offsetH, this.hgW, this.hgH, false,
					((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layerblau_oben = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layerblau_oben,
					myImages.getBitmap(R.drawable.szene7_blau_oben1), 0, 0, 0,
					0, this.hgW, this.hgH, false, this.blau_obenConScroll, this.zoomFaktor);

			Bitmap blau_oben = myImages
					.getBitmap(R.drawable.szene7_blau_oben1);

			this.szene7_blau_oben1 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_blau_oben1,
					myImages.getBitmap(R.drawable.szene7_blau_oben1), 0, 0, 0,
					0, blau_oben.getWidth(), blau_oben.getHeight(), true,
					this.layerblau_oben, this.zoomFaktor);
			this.szene7_blau_oben2 = new ImageView(getActivity());
			PictureTools.placeImage(this.szene7_blau_oben2,
					myImages.getBitmap(R.drawable.szene7_blau_oben2), 0, 0, 0,
					0, blau_oben.getWidth(), blau_oben.getHeight(), true,
					this.layerblau_oben, this.zoomFaktor);
			this.szene7_blau_oben2.setVisibility(View.INVISIBLE);

			/* BLAU UNTEN */

			this.blau_untenConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(this.blau_untenConScroll, myImages
					.getBitmap(R.drawable.szene7_blau_unten1), 0.0289f, 0.8094f,
					this.offsetB, this.offsetH, this.hgW, this.hgH, false,
					((RelativeLayout) scene.findViewById(R.id.bg)), this.zoomFaktor);
			this.layerblau_unten = new RelativeLayout(getActivity());
			PictureTools.placeImage(this.layerblau_unten,
					myImages.getBitmap(R.drawable.szene7_blau_unten1), 0, 0, 0,
					0, this.hgW, this.hgH, false, this.blau_untenConScroll, this.zoomFaktor);

			Bitmap blau_unten = myImages
					.getBitmap(R.drawable.szene7_blau_unten1);

			this.szene7_blau_unten1 = new ImageView(getActivity());
			// The only figure with a single image; there is no hidden partner.
			PictureTools.placeImage(this.szene7_blau_unten1,
					myImages.getBitmap(R.drawable.szene7_blau_unten1), 0, 0, 0,
					0, blau_unten.getWidth(), blau_unten.getHeight(), true,
					this.layerblau_unten, this.zoomFaktor);

			// Sent only after every figure is placed, so the receiver acts on a fully built page.
			this.VorhangAufHandler.sendEmptyMessage(0);

			/* Timer um Animation zu starten */

			Timer aniTimer = new Timer();
			// The Timer runs Scene11AniStartTask once, 800 ms later, on the Timer's own background
			// thread, not the UI thread.
			aniTimer.schedule(new Scene11AniStartTask(this), 800);

		}

	
	}

}
