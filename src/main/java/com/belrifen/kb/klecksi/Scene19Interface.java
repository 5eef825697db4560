/*
 * Shows one scene of the book as a Fragment. The background is scaled to cover the screen, then
 * layered figures, paint blobs, a photo button and a translucent drawing surface are placed on
 * top. Narration, looping music and short sound effects play alongside. onCreateView computes the
 * zoom and crop offsets and builds the players, buttons and text drawer. onStart places the images
 * once, guarded by the placed flag. onResume rebuilds the players that onPause released, and
 * onStop clears the run flags. DrawableAnimatorKatze runs on a background thread and steps the
 * shared field currentPicKatze, signalling pictureChangeHandlerKatze at each step.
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

public interface Scene19Interface {

	public static class Scene19 extends Fragment {

		static final String PACKAGE = "com.belrifen.kb.klecksi";
		View scene;
		/**
		 * placed makes platziereBilder run only once per instance. Katze_run keeps the cat loop
		 * going until onStop clears it, and Katze_count tells that loop it is counting down. FULL
		 * picks the face images for blobs four to six, and autoPlay, soundOn and sprecherOn come
		 * from the constructor.
		 */
		boolean drueck = true, autoPlay = false, soundOn = true, sprecherOn = true, inscene = true, placed = false, figur1 = true, figur2 = true, figur3 = true, Person1_run = true, Person1_count = false, Katze_run = true,
				Katze_count = false, FULL = false;
		MediaPlayer stimme, hintergrund;
		SoundManager mSoundManager;
		/**
		 * w and h are the screen size from the constructor and drive the scaling in onCreateView.
		 * currentPicKatze is the cat frame index, which DrawableAnimatorKatze moves between 1 and
		 * 3.
		 */
		int w, h, currentPicKatze = 1;
		/**
		 * hgW and hgH hold the unscaled background bitmap size, passed to every placeImage call
		 * for a container or layer. zoomFaktor is the scaled width as a percentage of that
		 * bitmap's width.
		 */
		float hgW, hgH, zoomFaktor;
		/**
		 * Pixels cropped on one side when the scaled background overflows the screen. Only
		 * containers on the scene root get them, so figures stay aligned with the cropped
		 * background.
		 */
		int offsetB, offsetH;
		ImageManager myImages;
		/**
		 * For blobs four to six, platziereBilder creates only one face of each _free/_full pair,
		 * depending on FULL, so the other field stays null.
		 */
		ImageView szene1_malklecks1, szene1_malklecks2, szene1_malklecks3,szene1_malklecks1_gesicht,szene1_malklecks2_gesicht,szene1_malklecks3_gesicht,szene4_person1_hut, szene1_malklecks4_gesicht_free,szene1_malklecks4_gesicht_full,szene1_malklecks5_gesicht_free,szene1_malklecks5_gesicht_full,szene1_malklecks6_gesicht_free,szene1_malklecks6_gesicht_full, szene1_malklecks4, szene1_malklecks5, szene1_malklecks6, szene4_person1, szene4_person1_fuss, szene4_person2, szene2_nichtmalen, szene4_baum, szene4_katze,
				szene4_katze_schwanz,foto;
		ImageView bg;
		Handler gHandler;
		Handler VorhangAufHandler;
		SlidingDrawer textDrawer;
		Button textbutton;
		// Positionsvariablen
		ContainerView malklecks1ConScroll,malklecks2ConScroll,malklecks3ConScroll, malklecks4ConScroll, malklecks5ConScroll, malklecks6ConScroll, katzeConScroll, baumConScroll, person1ConScroll, person2ConScroll,
				fotoConScroll, nichtmalenConScroll;
		/**
		 * Each figure sits in a ContainerView on the scene root, which holds a RelativeLayout
		 * layer, which in turn holds the figure's ImageViews.
		 */
		RelativeLayout layermalklecks1,layermalklecks2,layermalklecks3,layermalklecks4, layermalklecks5, layermalklecks6, layerkatze, layerbaum, layerperson1, layerperson2, layernichtmalen, layerfoto;
		DrawView drawView;
		String bildnameKatze;
		ImageView textalarm;
		DrawableAnimatorKatze KatzeAni;

		/**
		 * Each handler is built with this fragment so it can reach its fields.
		 * pictureChangeHandlerKatze gets one empty message per cat animation step.
		 */
		public final Handler pictureChangeHandlerKatze = new Scene19KatzeHandler(this);

		public final Handler sprecherHandler = new Scene19SprecherHandler(this);

		public final Handler tonHandler = new Scene19TonHandler(this);

		public final Handler autoPlayHandler = new Scene19AutoPlayHandler(this);

		final Handler aniStartHandler = new Scene19AniStartHandler(this);

		final Handler aniStopHandler = new Scene19AniStopHandler(this);

		final Handler firstSwipeHandler = new Scene19FirstSwipeHandler(this);

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene19() {}

		/**
		 * Stores the screen size, the two handlers and the playback flags. onCreateView and
		 * platziereBilder read them, and platziereBilder sends message 0 to vorhangaufHandler.
		 */
		public Scene19(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn, boolean FULL) {
			this.FULL = FULL;
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			this.gHandler = gestureHandler;
			this.VorhangAufHandler = vorhangaufHandler;
		}

		/**
		 * Exposes aniStopHandler so code outside the fragment can send messages to it.
		 */
		public Handler getAniStopHandler() {
			return aniStopHandler;
		}

		/**
		 * Exposes firstSwipeHandler so code outside the fragment can send messages to it.
		 */
		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}

		/**
		 * Scales the background to cover the whole screen without distortion, then wires the page
		 * buttons, sounds, text drawer and animated hint, and returns the layout. Images are
		 * placed later, in onStart. Example: a screen of 800x480 and a bitmap of 1000x500 give
		 * height 400 at width 800, which is too short, so the height becomes 480 and the width
		 * 960. That makes zoomFaktor 96, offsetH 0 and offsetB (960-800)/2 = 80.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			myImages=new ImageManager(getActivity());
			final Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW=hg.getWidth();
			hgH=hg.getHeight();
			float breiteNeu = w;
			// Height the bitmap would have if stretched to the screen width while keeping its
			// ratio.
			float höheNeu = (float)hg.getHeight()/hg.getWidth()*breiteNeu;
			// If that leaves a gap above or below, fit the height instead and widen the width. The
			// image then always covers the screen and overflows on at most one axis.
			if(höheNeu<h){
				höheNeu=h;
				breiteNeu= (float)hg.getWidth()/hg.getHeight()*höheNeu;
			}
			// 100 means the original size. Larger values enlarge the image, smaller ones shrink
			// it.
			zoomFaktor=(100/(float)hg.getWidth()*breiteNeu);
			Log.d(toString(),"ZOOMFAKTOR: "+zoomFaktor);
			// The cast applies to the difference, then integer division by 2 follows, so an
			// overflow of 161 gives 80 pixels.
			offsetH=(int) (höheNeu - h)/2;
			offsetB=(int) (breiteNeu - w)/2;

			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			scene = inflater.inflate(R.layout.scene, container, false);

			// Zurück und Vorwärtsbutton
			Button seitezurück = (Button) scene.findViewById(R.id.pageLeft);
			seitezurück
					.setOnClickListener(new Scene19PageLeftListener(this));
			Button seitevor = (Button) scene.findViewById(R.id.pageRight);
			seitevor.setOnClickListener(new Scene19PageRightListener(this));

			// Sounds initialisieren
			mSoundManager = new SoundManager();
			// SoundManager must be initialised before loadSounds registers any IDs.
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();
			// MediaPlayer.create returns null when a player cannot be created, so every use is
			// null-checked.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.szene19a);
				if (stimme != null) {
					// Narration plays once rather than looping, and the listener set below reacts
					// when it finishes.
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new Scene19SpeechListener(this));
				}
			}
			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.music4);
				if (hintergrund != null) {
					// Music loops until onPause releases the player.
					hintergrund.setLooping(true);
				}
			}

			// Set the handles for the Drawer view
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			// Both drawer listeners get the handle button so they can work on it when the drawer
			// opens or closes.
			textDrawer.setOnDrawerOpenListener(new Scene19DrawerOpenListener(this, drawerHandler));
			textDrawer.setOnDrawerCloseListener(new Scene19DrawerCloseListener(this, drawerHandler));

			Typeface tf_bc = Typeface.createFromAsset(getActivity()
					.getAssets(), "fonts/droidserif.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);

			Typeface tf_dr = Typeface.createFromAsset(getActivity()
					.getAssets(), "fonts/robotoslabbold.ttf");

			// Same view as drawerHandler above, found by the same id.
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			Spanned marked_upText = Html.fromHtml(getResources().getString(
					R.string.textSzene19a));

			textszene1.setText(marked_upText);
			
			textalarm=(ImageView)scene.findViewById(R.id.textalarm);
			
			// The background is an animation resource, so getBackground below yields an
			// AnimationDrawable. The cast would fail for any other drawable type.
			textalarm.setBackgroundResource(R.anim.buttonbg);

			AnimationDrawable buttonBg = (AnimationDrawable) textalarm
					.getBackground();
			// Posting puts the AnimStarter on the view's message queue, so it runs after the
			// current view setup instead of inside onCreateView.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
			
			return scene;
		}

		/**
		 * Places all figures on the first start only. placed stays true across later stop and
		 * start cycles, so the views built the first time are kept. The native heap is logged
		 * before and after, showing what the placement allocates.
		 */
		@Override
		public void onStart() {
			super.onStart();
			Log.i(toString(), "onSTART");
			Log.i(toString(), "NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
			if (!placed) {
				platziereBilder();
			}
			Log.i(toString(), "NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
		}

		/**
		 * Clears the run flags and deactivates the image manager. The cat loop reads Katze_run
		 * only at the top of each pass, so it can still send steps for the rest of one pass,
		 * including its 5-second hold.
		 */
		@Override
		public void onStop(){
			super.onStop();
			Log.i(toString(), "onSTOP");
			myImages.setActive(false);
			Person1_run = false;
			Katze_run = false;
		}

		/**
		 * Maps sound IDs to raw resources. The IDs do not follow resource order (12 is the third
		 * text clip and 13 the last one), so code playing a sound must use exactly these numbers.
		 */
		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene19_1);
			mSoundManager.addSound(5, R.raw.textszene19_2);
			mSoundManager.addSound(12, R.raw.textszene19_3);
			mSoundManager.addSound(6, R.raw.malklecks1);
			mSoundManager.addSound(7, R.raw.malklecks2);
			mSoundManager.addSound(8, R.raw.malklecks3);
			mSoundManager.addSound(9, R.raw.malklecks4);
			mSoundManager.addSound(10, R.raw.malklecks5);
			mSoundManager.addSound(11, R.raw.malklecks6);
			mSoundManager.addSound(13, R.raw.positive_antwort3);
		}

		/**
		 * Rebuilds both media players on every resume, because onPause releases them and a
		 * released MediaPlayer cannot be started again.
		 */
		@Override
		public void onResume() {
			super.onResume();
			// onPause releases the player but keeps the reference, so this check passes on every
			// resume once onCreateView created it. If that first creation failed, no music starts.
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.music4);
				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
				// Music starts only when sound is on, but it is rebuilt either way.
				if (hintergrund != null && soundOn)
					hintergrund.start();
			}
			if (stimme != null)
				stimme.release();
			// Narration is recreated whatever sprecherOn says, but only started and given a
			// completion listener when it is on.
			stimme = MediaPlayer.create(getActivity().getBaseContext(),
					R.raw.szene19a);
			if (sprecherOn) {
				if (stimme != null)
					stimme.setLooping(false);
				if (stimme != null)
					stimme.start();

				// Ducks the music to a tenth of full volume while the narrator speaks.
				if (inscene && hintergrund != null && sprecherOn)
					hintergrund.setVolume(0.1f, 0.1f);

				if (stimme != null)
					stimme.setOnCompletionListener(new Scene19ResumeSpeechListener(this));
			}

		}

		/**
		 * Releases both players and stops every SoundManager sound. The fields keep pointing at
		 * the released players, and onResume relies on that to rebuild the music.
		 */
		@Override
		public void onPause() {
			super.onPause();
			if (hintergrund != null)
				hintergrund.release();
			if (stimme != null)
				stimme.release();
			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();

		}

		/**
		 * Builds the scene's views once. First the background, then the non-paintable overlay with
		 * the drawing view, then each figure as a container, layer and images. Children added
		 * later to the same parent are drawn above earlier ones, so the call order sets the
		 * stacking. The last step starts a timer for the animations.
		 */
		private void platziereBilder() {

			// Set before any work so a later onStart never repeats the placement.
			placed = true;
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene4));
			// Sends message 0 to VorhangAufHandler once the background bitmap is set.
			VorhangAufHandler.sendEmptyMessage(0);
			
			/* NICHTMALEN **************************************/
			// Malfläche (nicht bewegbar, Malbereich und Malstriche
			nichtmalenConScroll = new ContainerView(getActivity());
			// The outer container sits on the scene root and takes the crop offsets. The layer and
			// image inside it use zero offsets, since only the outermost level has to follow the
			// cropped background.
			PictureTools.placeImage(nichtmalenConScroll, myImages
					.getBitmap(R.drawable.bgszene4_nichtmalen), 0, 0,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
			layernichtmalen = new RelativeLayout(getActivity());
			PictureTools.placeImage(layernichtmalen, myImages
					.getBitmap(R.drawable.bgszene4_nichtmalen), 0, 0, 0,
					0, hgW, hgH, false, nichtmalenConScroll,zoomFaktor);
			Bitmap nichtmalen = myImages
					.getBitmap(R.drawable.bgszene4_nichtmalen);
			szene2_nichtmalen = new ImageView(getActivity());
			PictureTools.placeImage(szene2_nichtmalen, myImages
					.getBitmap(R.drawable.bgszene4_nichtmalen), 0, 0, 0,
					0, nichtmalen.getWidth(), nichtmalen.getHeight(), true,
					layernichtmalen,zoomFaktor);
			// Der Bereich in den ich malen kann

			Display display = getActivity().getWindowManager().getDefaultDisplay();
			// Display size in pixels, handed to the drawing view below together with the crop
			// offsets.
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);

			drawView = new DrawView(getActivity(), nichtmalenConScroll,
					dm.widthPixels, dm.heightPixels, 255, 0, 0, 255,offsetB,offsetH);
			((RelativeLayout) scene.findViewById(R.id.bg)).addView(drawView);
			drawView.requestFocus();

			// View.setAlpha exists only from API 11. Older versions keep 0.6 opacity with a
			// zero-length AlphaAnimation whose end state is held by setFillAfter.
			if (Build.VERSION.SDK_INT < 11) {
				AlphaAnimation animation = new AlphaAnimation(0.6f, 0.6f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				drawView.startAnimation(animation);
			} else
				drawView.setAlpha(0.6f);
			// drawView was added after this container, so this lifts the overlay back above the
			// drawing. Figures added later still end up above both.
			nichtmalenConScroll.bringToFront();

			/* KATZE **************************************/
			katzeConScroll = new ContainerView(getActivity());
			// The pair 0.82f, 0.7f places the cat on the background. Every other figure container
			// takes its own pair with the same offsets, sizes and zoom.
			PictureTools.placeImage(katzeConScroll, myImages
					.getBitmap(R.drawable.szene4_katze), 0.82f, 0.7f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg), zoomFaktor);
			layerkatze = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerkatze, myImages
					.getBitmap(R.drawable.szene4_katze), 0, 0, 0,
					0, hgW, hgH, false, katzeConScroll,zoomFaktor);

			Bitmap katze = myImages.getBitmap(R.drawable.szene4_katze);

			// Animation Schwanz
			szene4_katze_schwanz = new ImageView(getActivity());
			// The tail goes in before the outline so the outline is drawn over it. Its own pair
			// places it inside the cat layer, measured against the cat bitmap's size.
			PictureTools.placeImage(szene4_katze_schwanz, myImages
					.getBitmap(R.drawable.szene4_katze_schwanz1),
					0.51149f, 0.4933f, 0, 0, katze
							.getWidth(), katze.getHeight(), true, layerkatze
							,zoomFaktor);

			// Figurenoutline
			szene4_katze = new ImageView(getActivity());
			PictureTools.placeImage(szene4_katze, myImages
					.getBitmap(R.drawable.szene4_katze), 0, 0, 0, 0,
					katze.getWidth(), katze.getHeight(), true, layerkatze,
					zoomFaktor);

			/* PERSON2 **************************************/
			person2ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(person2ConScroll, myImages
					.getBitmap(R.drawable.szene4_person2), 0.7f, 0.15f,
					offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg),zoomFaktor);
			layerperson2 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerperson2, myImages
					.getBitmap(R.drawable.szene4_person2), 0, 0, 0, 0, hgW,hgH,
					false, person2ConScroll,zoomFaktor);

			Bitmap person2 = myImages.getBitmap(R.drawable.szene4_person2);

			// Figurennoutline
			szene4_person2 = new ImageView(getActivity());
			PictureTools.placeImage(szene4_person2, myImages
					.getBitmap(R.drawable.szene4_person2), 0, 0, 0, 0, person2
					.getWidth(), person2.getHeight(), true, layerperson2,zoomFaktor);

			/* PERSON1 **************************************/
			person1ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(person1ConScroll, myImages
					.getBitmap(R.drawable.szene4_oberkoerper), 0.09f,
					0.33f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg), zoomFaktor);
			
			layerperson1 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerperson1, myImages
					.getBitmap(R.drawable.szene4_oberkoerper), 0, 0,0,0,
					hgW, hgH, false, person1ConScroll,zoomFaktor);

			Bitmap person1 = myImages
					.getBitmap(R.drawable.szene4_oberkoerper);

			// Animation Füße
			szene4_person1_fuss = new ImageView(getActivity());
			// Feet go in first, then the upper body, then the hat, so the hat ends up topmost in
			// this layer.
			PictureTools.placeImage(szene4_person1_fuss, myImages
					.getBitmap(R.drawable.szene4_fuss1), 0, 0, 0, 0,  person1
					.getWidth(), person1.getHeight(), true, layerperson1,zoomFaktor);

			// Figurenoutline
			szene4_person1 = new ImageView(getActivity());
			PictureTools.placeImage(szene4_person1, myImages
					.getBitmap(R.drawable.szene4_oberkoerper), 0, 0, 0, 0, person1
					.getWidth(), person1.getHeight(), true, layerperson1,zoomFaktor);

			szene4_person1_hut = new ImageView(getActivity());
			PictureTools.placeImage(szene4_person1_hut, myImages
					.getBitmap(R.drawable.szene4_hut), 0.22f, 0.02f, 0, 0, person1
					.getWidth(), person1.getHeight(), true, layerperson1,zoomFaktor);

			/*BAUM***************************************/
			
			baumConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(baumConScroll, myImages
					.getBitmap(R.drawable.szene4_baum), 0f,
					0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg), zoomFaktor);
			
			layerbaum = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerbaum, myImages
					.getBitmap(R.drawable.szene4_baum), 0, 0,0,0,
					hgW, hgH, false, baumConScroll,zoomFaktor);

			Bitmap baum = myImages
					.getBitmap(R.drawable.szene4_oberkoerper);

			szene4_baum = new ImageView(getActivity());
			PictureTools.placeImage(szene4_baum, myImages
					.getBitmap(R.drawable.szene4_baum), 0, 0, 0, 0, baum
					.getWidth(), baum.getHeight(), true, layerbaum,zoomFaktor);

			/* MALKLECKS1 **************************************/
			
			malklecks1ConScroll = new ContainerView(getActivity());
			// Each blob gets its own container at its own pair. Its face is added after the blob,
			// so the face is drawn on top.
			PictureTools.placeImage(malklecks1ConScroll, myImages
					.getBitmap(R.drawable.malklecks1), 0.05f, 0.45f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks1 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks1, myImages
					.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0, hgW, hgH,
					false, malklecks1ConScroll,zoomFaktor);
			Bitmap malklecks1 = myImages.getBitmap(R.drawable.malklecks1);
			szene1_malklecks1 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks1, myImages
					.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0, malklecks1
					.getWidth(), malklecks1.getHeight(), true,
					layermalklecks1, zoomFaktor);
			szene1_malklecks1_gesicht = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks1_gesicht, myImages
					.getBitmap(R.drawable.face1), 0, 0, 0, 0, malklecks1
					.getWidth(), malklecks1.getHeight(), true,
					layermalklecks1,zoomFaktor);
			
			

			/* MALKLECKS2 **************************************/
			
			malklecks2ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks2ConScroll, myImages
					.getBitmap(R.drawable.malklecks2), 0.18f, 0.35f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks2 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks2, myImages
					.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0, hgW, hgH,
					false, malklecks2ConScroll,zoomFaktor);
			Bitmap malklecks2 = myImages.getBitmap(R.drawable.malklecks2);
			szene1_malklecks2 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks2, myImages
					.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0, malklecks2
					.getWidth(), malklecks2.getHeight(), true,
					layermalklecks2, zoomFaktor);
			
			szene1_malklecks2_gesicht = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks2_gesicht, myImages
					.getBitmap(R.drawable.face2), 0, 0, 0, 0, malklecks1
					.getWidth(), malklecks1.getHeight(), true,
					layermalklecks2,zoomFaktor);
			

			/* MALKLECKS3 **************************************/

			
			malklecks3ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks3ConScroll, myImages
					.getBitmap(R.drawable.malklecks3), 0.31f, 0.45f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks3 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks3, myImages
					.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0, hgW, hgH,
					false, malklecks3ConScroll,zoomFaktor);
			Bitmap malklecks3 = myImages.getBitmap(R.drawable.malklecks3);
			szene1_malklecks3 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks3, myImages
					.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0, malklecks3
					.getWidth(), malklecks3.getHeight(), true,
					layermalklecks3, zoomFaktor);
			
			szene1_malklecks3_gesicht = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks3_gesicht, myImages
					.getBitmap(R.drawable.face3), 0, 0, 0, 0, malklecks1
					.getWidth(), malklecks1.getHeight(), true,
					layermalklecks3,zoomFaktor);
			
			

			/* MALKLECKS4 **************************************/

			
			malklecks4ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks4ConScroll, myImages
					.getBitmap(R.drawable.malklecks4), 0.05f, 0.63f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks4 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks4, myImages
					.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0, hgW, hgH,
					false, malklecks4ConScroll,zoomFaktor);
			Bitmap malklecks4 = myImages.getBitmap(R.drawable.malklecks4);
			szene1_malklecks4 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks4, myImages
					.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0, malklecks4
					.getWidth(), malklecks4.getHeight(), true,
					layermalklecks4, zoomFaktor);
			
			// With FULL set this blob gets face4, otherwise face6. Only the matching field is
			// assigned.
			if(FULL){
			szene1_malklecks4_gesicht_full = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks4_gesicht_full, myImages
					.getBitmap(R.drawable.face4), 0, 0, 0, 0, malklecks1
					.getWidth(), malklecks1.getHeight(), true,
					layermalklecks4,zoomFaktor);
			}
			else{
				szene1_malklecks4_gesicht_free = new ImageView(getActivity());
				PictureTools.placeImage(szene1_malklecks4_gesicht_free, myImages
						.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1
						.getWidth(), malklecks1.getHeight(), true,
						layermalklecks4,zoomFaktor);
			}
				

			/* MALKLECKS5 **************************************/

			
			malklecks5ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks5ConScroll, myImages
					.getBitmap(R.drawable.malklecks5), 0.18f, 0.73f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks5 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks5, myImages
					.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0, hgW, hgH,
					false, malklecks5ConScroll,zoomFaktor);
			Bitmap malklecks5 = myImages.getBitmap(R.drawable.malklecks5);
			szene1_malklecks5 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks5, myImages
					.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0, malklecks5
					.getWidth(), malklecks5.getHeight(), true,
					layermalklecks5, zoomFaktor);
			
			// With FULL set this blob gets face2, otherwise face6. Only the matching field is
			// assigned.
			if(FULL){
				szene1_malklecks5_gesicht_full = new ImageView(getActivity());
				PictureTools.placeImage(szene1_malklecks5_gesicht_full, myImages
						.getBitmap(R.drawable.face2), 0, 0, 0, 0, malklecks1
						.getWidth(), malklecks1.getHeight(), true,
						layermalklecks5,zoomFaktor);
				}
				else{
					szene1_malklecks5_gesicht_free = new ImageView(getActivity());
					PictureTools.placeImage(szene1_malklecks5_gesicht_free, myImages
							.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1
							.getWidth(), malklecks1.getHeight(), true,
							layermalklecks5,zoomFaktor);
				}


			/* MALKLECKS6 **************************************/

			
			malklecks6ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(malklecks6ConScroll, myImages
					.getBitmap(R.drawable.malklecks6), 0.31f, 0.63f, offsetB,
					offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layermalklecks6 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layermalklecks6, myImages
					.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0, hgW, hgH,
					false, malklecks6ConScroll,zoomFaktor);
			Bitmap malklecks6 = myImages.getBitmap(R.drawable.malklecks6);
			szene1_malklecks6 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_malklecks6, myImages
					.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0, malklecks6
					.getWidth(), malklecks6.getHeight(), true,
					layermalklecks6, zoomFaktor);
			
			// With FULL set this blob gets face1, otherwise face6. Only the matching field is
			// assigned.
			if(FULL){
				szene1_malklecks6_gesicht_full = new ImageView(getActivity());
				PictureTools.placeImage(szene1_malklecks6_gesicht_full, myImages
						.getBitmap(R.drawable.face1), 0, 0, 0, 0, malklecks1
						.getWidth(), malklecks1.getHeight(), true,
						layermalklecks6,zoomFaktor);
				}
				else{
					szene1_malklecks6_gesicht_free = new ImageView(getActivity());
					PictureTools.placeImage(szene1_malklecks6_gesicht_free, myImages
							.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1
							.getWidth(), malklecks1.getHeight(), true,
							layermalklecks6,zoomFaktor);
				}

			/*FOTO******************************************/
			
			fotoConScroll = new ContainerView(getActivity());
			// The photo button is added last of all the figures, so it is drawn above every other
			// container on the scene root.
			PictureTools.placeImage(fotoConScroll, myImages
					.getBitmap(R.drawable.fotobutton), 0.195f, 0.56f,
					offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene
							.findViewById(R.id.bg),zoomFaktor);
			layerfoto = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfoto, myImages
					.getBitmap(R.drawable.fotobutton), 0, 0, 0, 0, hgW,hgH,
					false, fotoConScroll,zoomFaktor);

			Bitmap foto_bit = myImages.getBitmap(R.drawable.fotobutton);

			// Figurennoutline
			foto = new ImageView(getActivity());
			PictureTools.placeImage(foto, myImages.getBitmap(R.drawable.fotobutton),
					0,0,0,0, foto_bit.getWidth(), foto_bit.getHeight(),
					true, layerfoto,zoomFaktor);

			// The Timer runs the start task once, 800 ms after placement, on the timer's own
			// thread rather than the UI thread.
			Timer aniTimer = new Timer();
			aniTimer.schedule(new Scene19AniStartTask(this), 800);

		}

		/**
		 * Steps currentPicKatze through 1, 2, 3, 2, 1, about 150 ms per step, then holds 5 seconds
		 * and repeats until Katze_run is false. Each step sends an empty message to
		 * pictureChangeHandlerKatze. The message carries no data, so the shared field alone tells
		 * which step was reached.
		 */
		class DrawableAnimatorKatze extends AsyncTask<String, Void, Void> {

			DrawableAnimatorKatze() {
			}

			@Override
			protected Void doInBackground(String... urls) {
				long startTime = System.currentTimeMillis();
				long period = 0;
				// Every run starts counting up from frame 1.
				currentPicKatze = 1;
				Log.d(this.toString(), "DrawableAnimator Katze startet mi current pic"+currentPicKatze);

				while (Katze_run) {
					startTime = System.currentTimeMillis();
					// wait for the size of the interval
					while (period < 150) {
						period = System.currentTimeMillis() - startTime;
					}
					period = 0;
					// The send comes before the index changes, so each message refers to the frame
					// the previous pass arrived at.
					pictureChangeHandlerKatze.sendEmptyMessage(0);
					// Reaching 3 switches to counting down, so 3 is sent only once per cycle.
					if (currentPicKatze == 3) {
						Katze_count = true;
					}
					if (Katze_count == false)
						currentPicKatze++;

					// Back at 1 after counting down: hold 5 seconds, then count up again. Trace:
					// 1, 2, 3, 2, 1, hold, then 1 is sent once more before moving to 2. On the
					// first pass the index is already 2 here, so there is no hold.
					if (currentPicKatze == 1) {
						startTime = System.currentTimeMillis();
						while (period < 5000) {
							period = System.currentTimeMillis() - startTime;
						}
						period = 0;
						Katze_count = false;
					}
					// Decrements only while counting down. After the hold, Katze_count is false,
					// so the index stays at 1 for the next pass.
					if (Katze_count == true)
						currentPicKatze--;
				}
				return null;
			}
		}

	}
}
