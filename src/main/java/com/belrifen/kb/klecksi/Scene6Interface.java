/*
 * Builds and runs one picture-book scene as a support Fragment. onCreateView derives a cover-fit
 * zoom and centring offsets from a background bitmap, then inflates the layout and wires the page
 * buttons, text drawer, fonts, sound pool and two MediaPlayers. onStart builds the layered images
 * once, then signals the host and schedules the animation start. onResume rebuilds the music and
 * speech players and onPause releases them. Two AsyncTasks step the eye and mouth frame counters
 * on background threads and post empty messages to handlers, so the current frame lives only in
 * the fields they share with this fragment.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;

/**
 * Serves only as a holder: a class declared inside an interface is implicitly public and static,
 * so the fragment is reached as Scene6Interface.Scene6 and can be instantiated without an
 * enclosing object.
 */
public interface Scene6Interface {
	/**
	 * Every handler and listener is a separate class built with this fragment as argument, so they
	 * read and write its package-private fields directly.
	 */
	public class Scene6 extends Fragment {
		
		static final String PACKAGE = "com.belrifen.kb.klecksi";

		boolean drueck = true;
		boolean autoPlay = false;
		boolean soundOn = true;
		boolean sprecherOn = true;
		boolean inscene = true;
		/**
		 * Set at the start of platziereBilder so that later onStart calls on the same instance do
		 * not add a second set of views.
		 */
		boolean placed = false;
		/**
		 * Keeps DrawableAnimatorAugen looping while true; Augen_count is its direction flag, true
		 * while counting down.
		 */
		boolean Augen_run = true;
		boolean Augen_count = false;
		/**
		 * Same pair for the mouth loop in DrawableAnimatorMund.
		 */
		boolean Mund_run = true;
		boolean Mund_count = false;
		int counter = 0;
		boolean FULL = false;
		boolean firstklecks = true;
		
		Button textbutton;		
		DrawView drawView;
		
		//Bildname für Animation in Szene drei:
		String bildnameAugen;
		String bildnameMund;
		
		/**
		 * Eye frame number, cycled between 1 and 2 by the background task while the handler runs
		 * on the main thread.
		 */
		int currentPicAugen = 1;
		DrawableAnimatorAugen AugenAni;
		/**
		 * Built in the field initialiser, so it exists before onCreateView and is tied to the
		 * thread that creates the fragment.
		 */
		public final Handler pictureChangeHandlerAugen = new Scene6AugenHandler(this);
		
		/**
		 * Mouth frame number, cycled between 1 and 3.
		 */
		int currentPicMund = 1;
		DrawableAnimatorMund MundAni;
		public final Handler pictureChangeHandlerMund = new Scene6MundHandler(this);
		
		public final Handler sprecherHandler = new Scene6SprecherHandler(this);
		
		public final Handler tonHandler = new Scene6TonHandler(this);
		public final Handler autoPlayHandler = new Scene6AutoPlayHandler(this);
	
		
		MediaPlayer stimme;
		MediaPlayer hintergrund;

		ImageManager myImages;
			
		View scene;
		ImageView bg;
		ImageView foto;
		RelativeLayout layerklecks1;
		RelativeLayout layerklecks2;
		RelativeLayout layerklecks3;
		RelativeLayout layernichtmalen;
		RelativeLayout layermauer;
		RelativeLayout layerfoto;
		RelativeLayout layermalklecks1;
		RelativeLayout layermalklecks2;
		RelativeLayout layermalklecks3;
		RelativeLayout layermalklecks4;
		RelativeLayout layermalklecks5;
		RelativeLayout layermalklecks6;
		RelativeLayout layerklecksine;
		

		ContainerView klecks1ConScroll;
		ContainerView klecks2ConScroll;
		ContainerView klecks3ConScroll;
		ContainerView nichtmalenConScroll;
		ContainerView mauerConScroll;
		ContainerView fotoConScroll;
		ContainerView malklecks1ConScroll;
		ContainerView malklecks2ConScroll;
		ContainerView malklecks3ConScroll;
		ContainerView malklecks4ConScroll;
		ContainerView malklecks5ConScroll;
		ContainerView malklecks6ConScroll;
		ContainerView klecksineConScroll;
		
			
		Handler gHandler;
		Handler mHandler;
		Handler VorhangAufHandler;
		
		ImageView szene1_malklecks1;
		ImageView szene1_malklecks2;
		ImageView szene1_malklecks3;
		ImageView szene1_malklecks4;
		ImageView szene1_malklecks5;
		ImageView szene1_malklecks6;
		ImageView szene1_malklecks1_gesicht;
		ImageView szene1_malklecks2_gesicht;
		ImageView szene1_malklecks3_gesicht;
		ImageView szene1_malklecks4_gesicht_free;
		ImageView szene1_malklecks4_gesicht_full;
		ImageView szene1_malklecks5_gesicht_free;
		ImageView szene1_malklecks5_gesicht_full;
		ImageView szene1_malklecks6_gesicht_free;
		ImageView szene1_malklecks6_gesicht_full;
		ImageView szene2_klecks1;
		ImageView szene2_klecks2;
		ImageView szene2_klecks3;
		ImageView szene2_nichtmalen;
		ImageView szene2_mauer;
		ImageView szene3_klecksine0;
		ImageView szene3_klecksine1;
		ImageView szene3_klecksine2;
		ImageView szene3_klecksine3;
		ImageView szene3_klecksine4;
		ImageView szene3_klecksine5;
		ImageView szene3_klecksine6;
		ImageView szene3_klecksine7;
		ImageView szene3_klecks_augen;
		ImageView szene3_klecks_mund;
		
		
		SoundManager mSoundManager; 				
				
		
		SlidingDrawer textDrawer;		
		/**
		 * offsetH, offsetB and zoomFaktor are computed in onCreateView and must be set before
		 * platziereBilder passes them to PictureTools.placeImage.
		 */
		int offsetH;
		int offsetB;
		float zoomFaktor;
		float hgW;
		float hgH;
		ImageView textalarm;
		
		
		public Handler getAniStopHandler() {
			return aniStopHandler;
		}
		
		public Handler getFirstSwipeHandler(){
			return firstSwipeHandler;
		}

		final Handler aniStartHandler = new Scene6AniStartHandler(this);
		
		final Handler aniStopHandler = new Scene6AniStopHandler(this);
		
		final Handler firstSwipeHandler = new Scene6FirstSwipeHandler(this);
		
		int w;
		int h;		

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene6() {}

		/**
		 * Only this constructor fills in the screen size, host handlers and settings; these are
		 * not put into fragment arguments, so an instance made by the no-argument constructor
		 * keeps w and h at 0, null handlers and the field defaults.
		 */
		public Scene6(int w, int h, Handler gestureHandler,
				Handler vorhangaufHandler, 
				Handler malklecksHandler,
				boolean autoPlay, boolean soundOn, boolean sprecherOn, boolean FULL) {
		
			this.FULL = FULL;
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			this.gHandler = gestureHandler;
			this.mHandler = malklecksHandler;
			this.VorhangAufHandler = vorhangaufHandler;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			myImages = new ImageManager(getActivity());
			// The zoom and offsets come from this bitmap's native size, which is also kept in hgW
			// and hgH for the container placements.
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = (float) hg.getWidth();
			hgH = (float) hg.getHeight();
			// Cover-fit: first scale to screen width, and if that leaves the picture shorter than
			// the screen, scale to screen height instead, so the picture always covers w by h.
			float realWidth = (float) w;
			float realHeight = (float) hg.getHeight()
					/ (float) hg.getWidth() * realWidth;
			if (realHeight < h) {
				realHeight = (float) h;
				realWidth = (float) hg.getWidth()
						/ (float) hg.getHeight() * realHeight;
			}
			// zoomFaktor is the scaled width as a percentage of the native width. With a 1000x750
			// bitmap on an 800x480 screen, realHeight is 600, so zoom is 80, offsetH is 60 and
			// offsetB is 0.
			zoomFaktor = 100f / (float) hg.getWidth() * realWidth;
			Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
			// The int cast applies before the halving, so the overflow is truncated first. With
			// h=700 in the example, realWidth becomes 933.33, zoom is 93.33 and offsetB is 133/2 =
			// 66.
			offsetH = (int) (realHeight - (float) h) / 2;
			offsetB = (int) (realWidth - (float) w) / 2;

			// attachToRoot is false because the fragment manager attaches the returned view
			// itself.
			scene = inflater.inflate(R.layout.scene, container, false);

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene6PageLeftListener(this));
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene6PageRightListener(this));

			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());

			loadSounds();

			// MediaPlayer.create returns null when the resource cannot be prepared, so every use
			// below is null-checked.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.szene6a);
				if (stimme != null) {
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new Scene6SpeechListener(this));
				}
			}

			if (hintergrund == null) {
				// Music loops; speech plays once and reports completion to Scene6SpeechListener.
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.music1);
				if (hintergrund != null)
					hintergrund.setLooping(true);
			}
			
			
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);

			Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			
			// Both drawer listeners receive the handle button so they can change it when the
			// drawer opens or closes.
			textDrawer.setOnDrawerOpenListener(new Scene6DrawerOpenListener(this, drawerHandler));

			textDrawer.setOnDrawerCloseListener(new Scene6DrawerCloseListener(this, drawerHandler));
			
			final Typeface tf_bc = Typeface.createFromAsset(getActivity()
					.getAssets(), "fonts/droidserif.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			final Typeface tf_dr = Typeface.createFromAsset(getActivity()
					.getAssets(), "fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20f);

			// The scene text is stored as an HTML string resource and rendered as styled spans.
			Spanned marked_upText = Html
					.fromHtml(getResources().getString(R.string.textSzene6a));
			textszene1.setText(marked_upText);
			
			
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
			// The AnimationDrawable is started by a posted runnable, not here, because the view is
			// not yet attached to a window while onCreateView runs.
			final AnimationDrawable buttonBg = (AnimationDrawable) textalarm
					.getBackground();
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
			
			return scene;
		}

		@Override
		public void onStart() {
			super.onStart();
			Log.i(this.toString(), "onSTART");
			Log.i(this.toString(),
					"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/"
							+ Debug.getNativeHeapSize());
			// Placement is done here rather than in onCreateView, after the view hierarchy has
			// been returned and attached.
			if (!placed) {
				platziereBilder();
			}
			Log.i(this.toString(),
					"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/"
							+ Debug.getNativeHeapSize());
		}

		@Override
		public void onStop() {
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);
		}

		/**
		 * Registers the effects under keys 1 to 13; other classes play them by these numbers, so
		 * the keys must stay stable.
		 */
		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene6_1);
			mSoundManager.addSound(5, R.raw.malklecks1);
			mSoundManager.addSound(6, R.raw.malklecks2);
			mSoundManager.addSound(7, R.raw.malklecks3);
			mSoundManager.addSound(8, R.raw.malklecks4);
			mSoundManager.addSound(9, R.raw.malklecks5);
			mSoundManager.addSound(10, R.raw.malklecks6);
			mSoundManager.addSound(11, R.raw.malkleckse_on);
			mSoundManager.addSound(12, R.raw.malkleckse_off);
			mSoundManager.addSound(13, R.raw.positive_antwort3);
		}

		@Override
		public void onResume() {
			super.onResume();
			// onPause releases the players but keeps the references, so a non-null hintergrund
			// here means a player existed before and is rebuilt. If creation failed in
			// onCreateView, the scene stays silent.
			if (hintergrund != null) {
				
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.music1);
				if (hintergrund != null)
					hintergrund.setLooping(true);

				// Music starts only when sound is on; the player is still created so that it
				// exists for the next onResume.
				if (hintergrund != null && soundOn)
					hintergrund.start();
			}

			// Speech is always rebuilt. When the narrator is off, the new player is neither
			// started nor given a completion listener.
			if (stimme != null)
				stimme.release();
			stimme = MediaPlayer.create(getActivity()
					.getBaseContext(), R.raw.szene6a);
			if (sprecherOn) {
				
				
				if (stimme != null)
					stimme.setLooping(false);

				if (stimme != null)
					stimme.start();
				// Ducks the music to 10% while the narrator speaks.
				if (inscene && (hintergrund != null) && sprecherOn) {
					hintergrund.setVolume(0.1f, 0.1f);
				}
				
				
				

				if (stimme != null) {
					// After a resume, completion is handled by Scene6ResumeSpeechListener instead
					// of the listener set in onCreateView.
					stimme.setOnCompletionListener(new Scene6ResumeSpeechListener(this));
				}
			}

		}
		

		@Override
		public void onPause() {
			super.onPause();

			// Both players are released here and recreated in onResume, and any pool sounds that
			// are still playing are stopped.
			if (hintergrund != null)
				hintergrund.release();

			if (stimme != null)
				stimme.release();
			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
			

		}
		

		/**
		 * Each item is built as three nested layers. A ContainerView is placed in the bg layout at
		 * a fractional position shifted by the centring offsets. A RelativeLayout is placed at 0,0
		 * inside it. An ImageView is given the bitmap's own size and the flag true, while both
		 * outer layers get hgW/hgH and false.
		 */
		private void platziereBilder() {
			placed = true;
			
			
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene31));

			nichtmalenConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(nichtmalenConScroll, myImages
					.getBitmap(R.drawable.bgszene3_nichtmalen), 0, 0, offsetB,
					offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layernichtmalen = new RelativeLayout(getActivity());
			PictureTools.placeImage(layernichtmalen, myImages
					.getBitmap(R.drawable.bgszene3_nichtmalen), 0, 0, 0, 0,
					hgW, hgH, false, nichtmalenConScroll, zoomFaktor);
			Bitmap nichtmalen = myImages
					.getBitmap(R.drawable.bgszene3_nichtmalen);
			szene2_nichtmalen = new ImageView(getActivity());
			PictureTools.placeImage(szene2_nichtmalen,
					myImages.getBitmap(R.drawable.bgszene3_nichtmalen), 0, 0, 0,
					0, nichtmalen.getWidth(), nichtmalen.getHeight(), true,
					layernichtmalen, zoomFaktor);
			
			Display display = getActivity().getWindowManager().getDefaultDisplay(); 
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);

			// The drawing surface gets the real display size from DisplayMetrics plus the centring
			// offsets, and is added to bg after the nichtmalen container.
			drawView = new DrawView(getActivity(), nichtmalenConScroll,
					 dm.widthPixels, dm.heightPixels, 132, 82, 235, 255, offsetB, offsetH);
			((RelativeLayout) scene.findViewById(R.id.bg)).addView(drawView);
			drawView.requestFocus();
			
			// View.setAlpha exists only from API 11. Older versions get a zero-length
			// AlphaAnimation whose fillAfter keeps the view at 0.6 opacity.
			if (Build.VERSION.SDK_INT < 11) {
				AlphaAnimation animation = new AlphaAnimation(0.6f, 0.6f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				drawView.startAnimation(animation);
			} else drawView.setAlpha(0.6f);

			
			
			

			// Lifts the nichtmalen container above the drawView that was just added. The
			// containers added afterwards still stack above both.
			nichtmalenConScroll.bringToFront();

			malklecks1ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks1ConScroll,
					myImages.getBitmap(R.drawable.malklecks1), 0.30f, 0.32f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks1 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks1,
					myImages.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0, hgW,
					hgH, false, malklecks1ConScroll, zoomFaktor);
			Bitmap malklecks1 = myImages.getBitmap(R.drawable.malklecks1);
			szene1_malklecks1 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks1,
					myImages.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks1, zoomFaktor);
			// Face views are added after the blob image in the same layer, so they draw on top of
			// it.
			szene1_malklecks1_gesicht = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks1_gesicht,
					myImages.getBitmap(R.drawable.face1), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks1, zoomFaktor);
			
			
			
			
			malklecks2ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks2ConScroll,
					myImages.getBitmap(R.drawable.malklecks2), 0.45f, 0.27f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks2 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks2,
					myImages.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0, hgW,
					hgH, false, malklecks2ConScroll, zoomFaktor);
			Bitmap malklecks2 = myImages.getBitmap(R.drawable.malklecks2);
			szene1_malklecks2 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks2,
					myImages.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0,
					malklecks2.getWidth(), malklecks2.getHeight(), true,
					layermalklecks2, zoomFaktor);
			szene1_malklecks2_gesicht = new ImageView(getActivity());
			// Every face view, including this one, is sized with malklecks1's width and height
			// rather than its own blob's size.
			PictureTools.placeImage(szene1_malklecks2_gesicht,
					myImages.getBitmap(R.drawable.face2), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks2, zoomFaktor);

			
			
			
			
			
			
			
			malklecks3ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks3ConScroll,
					myImages.getBitmap(R.drawable.malklecks3), 0.6f, 0.32f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks3 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks3,
					myImages.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0, hgW,
					hgH, false, malklecks3ConScroll, zoomFaktor);
			Bitmap malklecks3 = myImages.getBitmap(R.drawable.malklecks3);
			szene1_malklecks3 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks3,
					myImages.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0,
					malklecks3.getWidth(), malklecks3.getHeight(), true,
					layermalklecks3, zoomFaktor);
			szene1_malklecks3_gesicht = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks3_gesicht,
					myImages.getBitmap(R.drawable.face3), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks3, zoomFaktor);

			
			
			
			
			
			
			
			
			
			malklecks4ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks4ConScroll,
					myImages.getBitmap(R.drawable.malklecks4), 0.3f, 0.49f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks4 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks4,
					myImages.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0, hgW,
					hgH, false, malklecks4ConScroll, zoomFaktor);
			Bitmap malklecks4 = myImages.getBitmap(R.drawable.malklecks4);
			szene1_malklecks4 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks4,
					myImages.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0,
					malklecks4.getWidth(), malklecks4.getHeight(), true,
					layermalklecks4, zoomFaktor);
			
			
				// Only one of each _full/_free pair is created, depending on FULL, so the other
				// field stays null. Code that touches these views must check FULL first.
				if (FULL){		
				szene1_malklecks4_gesicht_full = new ImageView(getActivity());
				PictureTools.placeImage(szene1_malklecks4_gesicht_full,
						myImages.getBitmap(R.drawable.face4), 0, 0, 0, 0,
						malklecks1.getWidth(), malklecks1.getHeight(), true,
						layermalklecks4, zoomFaktor);
				}else {
				szene1_malklecks4_gesicht_free = new ImageView(getActivity());
				PictureTools.placeImage(szene1_malklecks4_gesicht_free,
						myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0,
						malklecks1.getWidth(), malklecks1.getHeight(), true,
						layermalklecks4, zoomFaktor);
				}
			

			malklecks5ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks5ConScroll,
					myImages.getBitmap(R.drawable.malklecks5), 0.45f, 0.54f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks5 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks5,
					myImages.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0, hgW,
					hgH, false, malklecks5ConScroll, zoomFaktor);
			Bitmap malklecks5 = myImages.getBitmap(R.drawable.malklecks5);
			szene1_malklecks5 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks5,
					myImages.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0,
					malklecks5.getWidth(), malklecks5.getHeight(), true,
					layermalklecks5, zoomFaktor);
			
		
			if (FULL){
			
			szene1_malklecks5_gesicht_full = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks5_gesicht_full,
					myImages.getBitmap(R.drawable.face2), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks5, zoomFaktor);
			}else{
			szene1_malklecks5_gesicht_free = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks5_gesicht_free,
					myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks5, zoomFaktor);
			}
			
			
			
			

			malklecks6ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks6ConScroll,
					myImages.getBitmap(R.drawable.malklecks6), 0.6f, 0.49f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layermalklecks6 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks6,
					myImages.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0, hgW,
					hgH, false, malklecks6ConScroll, zoomFaktor);
			Bitmap malklecks6 = myImages.getBitmap(R.drawable.malklecks6);
			szene1_malklecks6 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks6,
					myImages.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0,
					malklecks6.getWidth(), malklecks6.getHeight(), true,
					layermalklecks6, zoomFaktor);
			
			
			if (FULL){
			szene1_malklecks6_gesicht_full = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks6_gesicht_full,
					myImages.getBitmap(R.drawable.face1), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks6, zoomFaktor);
			}else{
			szene1_malklecks6_gesicht_free = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks6_gesicht_free,
					myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0,
					malklecks1.getWidth(), malklecks1.getHeight(), true,
					layermalklecks6, zoomFaktor);
			}
			

			fotoConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(fotoConScroll,
					myImages.getBitmap(R.drawable.fotobutton), 0.46f, 0.43f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layerfoto = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfoto,
					myImages.getBitmap(R.drawable.fotobutton), 0, 0, 0, 0, hgW,
					hgH, false, fotoConScroll, zoomFaktor);
			Bitmap foto_bit = myImages.getBitmap(R.drawable.fotobutton);
			foto = new ImageView(getActivity());
			PictureTools.placeImage(foto,
					myImages.getBitmap(R.drawable.fotobutton), 0, 0, 0, 0,
					foto_bit.getWidth(), foto_bit.getHeight(), true,
					layerfoto, zoomFaktor);

			
			// Tells the host to open the curtain, then starts the animations 800 ms later on the
			// Timer's thread through Scene6AniStartTask.
			VorhangAufHandler.sendEmptyMessage(0);
			Timer aniTimer = new Timer();
			aniTimer.schedule(new Scene6AniStartTask(this), 800);
			
			
			
		}

		
		/**
		 * Waits 1200 ms per step by polling the clock, posts an empty message, then moves
		 * currentPicAugen. The values at each post run 1, 2, 1, 1, 2, 1, 1, 2, so frame 1 is
		 * posted twice in a row.
		 */
		class DrawableAnimatorAugen extends AsyncTask<String, Void, Void> {
	
			@Override
			protected Void doInBackground(String...code) {
	
				long start = System.currentTimeMillis();
				long soll = 0;
				currentPicAugen = 1;
				Log.d(this.toString(), "DrawableAnimator Augen startet mi current pic"
						+ currentPicAugen);
	
				// The loop ends only when another thread sets Augen_run to false; nothing inside
				// the task clears it.
				while (Augen_run) {
					soll = 1200;
					
					start = System.currentTimeMillis();
					// aktiv warten
					long now = start;
					while (now - start < soll) {
						now = System.currentTimeMillis();
					}
	
					soll = 0;
					pictureChangeHandlerAugen.sendEmptyMessage(0);
					// Ping-pong step: reaching 2 flips the direction to down, reaching 1 flips it
					// to up. On the step that flips back to up, the counter does not move.
					if (currentPicAugen == 2)
						Augen_count = true;
					if (!Augen_count)
						currentPicAugen++;
					if (currentPicAugen == 1)
						Augen_count = false;
					if (Augen_count)
						currentPicAugen--;
	
				}
	
				return null;
			}
	
		}
		
		/**
		 * Same scheme with 100 ms steps over frames 1 to 3. The posted values run 1, 2, 3, 2, 1,
		 * 1, 2, 3, 2, 1.
		 */
		class DrawableAnimatorMund extends AsyncTask<String, Void, Void> {
	
			@Override
			protected Void doInBackground(String...code) {
	
				long start = System.currentTimeMillis();
				long soll = 0;
				currentPicMund = 1;
				Log.d(this.toString(), "DrawableAnimator Mund startet mi current pic"
						+ currentPicMund);
	
				while (Mund_run) {
					
					soll = 100;
					
					start = System.currentTimeMillis();
					// aktiv warten
					long now = start;
					while (now - start < soll) {
						now = System.currentTimeMillis();
					}
	
					soll = 0;
					pictureChangeHandlerMund.sendEmptyMessage(0);
					// Reaching 3 switches to counting down; reaching 1 switches back to counting
					// up and leaves the value at 1 for one extra step.
					if (currentPicMund == 3)
						Mund_count = true;
					if (!Mund_count)
						currentPicMund++;
					if (currentPicMund == 1)
						Mund_count = false;
					if (Mund_count)
						currentPicMund--;
	
				}
	
				return null;
			}
	
		}
	}
}
