/*
 * Shows one storybook page as a support-library Fragment: it scales a background to fill the
 * screen, layers six paint blobs with faces, a blocking mask, a finger-drawing surface and a photo
 * button over it, and plays a narrator track over looping music. onCreateView computes the zoom
 * and offsets, inflates the page, wires the buttons, drawer and sounds, and returns the root view.
 * onStart then calls platziereBilder once, which needs scene, myImages, hgW, hgH, zoomFaktor and
 * the offsets from onCreateView. onResume and onPause rebuild and release the two MediaPlayers,
 * and the many Handlers and listeners each get this fragment to act on its fields.
 */
package com.belrifen.kb.klecksi;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;

/**
 * Serves only as an enclosing type for the Scene5 fragment; it declares no methods of its own.
 */
public interface Scene5Interface {

	/**
	 * Fragment for this scene; its package-private fields are shared state that the Scene5
	 * handler, listener and task classes receive through the constructors that take this.
	 */
	class Scene5 extends Fragment{
		/**
		 * Package name kept as a constant; nothing in this class reads it.
		 */
		static final String PACKAGE = "com.belrifen.kb.klecksi";
		
		//	---------------- Parameter der Szene ---------------- \\
		int w;
		/**
		 * Target display width and height in pixels, given to the constructor; onCreateView fits
		 * the background to cover this area.
		 */
		int h;
		
		//	---------------- original Groesse des Hintergrunds auf dem gezoomt werden kann ---------------\\
		float hgW;
		/**
		 * Pixel size of the bgszene17 bitmap read in onCreateView; every placeImage call uses it
		 * as the reference size against which zoomFaktor and offsets apply.
		 */
		float hgH;
		
		//	---------------- Soundmanager ---------------- \\
		SoundManager mSoundManager;
		/**
		 * Looping background music, created in onCreateView and rebuilt in onResume; it is started
		 * there only when soundOn is true.
		 */
		MediaPlayer hintergrund;
		/**
		 * Narrator track szene5a, played once without looping; onResume recreates it each time and
		 * starts it when sprecherOn is set.
		 */
		MediaPlayer stimme;
		
		//	---------------- verschiedene Boolean Schalter ---------------- \\
		boolean drueck = true;
		/**
		 * Taken from the constructor; this class only stores it, and the autoPlay handler can read
		 * it.
		 */
		boolean autoPlay = false;
		boolean soundOn = true;
		/**
		 * When false, onResume still creates the narrator player but neither starts it nor
		 * attaches a completion listener.
		 */
		boolean sprecherOn = true;
		/**
		 * Starts true, and onResume lowers the music only while it holds, so code elsewhere that
		 * clears it keeps full music volume on resume.
		 */
		boolean inscene = true;
		/**
		 * Set as the first step of platziereBilder so that repeated onStart calls, for example
		 * after returning from another app, do not add every image a second time.
		 */
		boolean placed = false;
		boolean firstklecks = true;
		/**
		 * Chooses which face bitmaps blobs 4 to 6 get in platziereBilder: face4, face2 and face1
		 * when true, face6 for all three when false.
		 */
		boolean FULL = false;
		
		//	---------------- ZOOM und VERSCHIEBUNGS INFOS ---------------\\
		float zoomFaktor;
		/**
		 * Half the amount by which the scaled background overflows the target height (offsetH) and
		 * width (offsetB); at most one of them is non-zero, because the fit only grows one axis
		 * past the screen.
		 */
		int offsetH;
		int offsetB;
		
		//  -----------------  CONTAINER  ---------------------\\
		RelativeLayout layermalklecks1;
		RelativeLayout layermalklecks2;
		RelativeLayout layermalklecks3;
		RelativeLayout layermalklecks4;
		RelativeLayout layermalklecks5;
		RelativeLayout layermalklecks6;
		RelativeLayout layerklecks1;
		RelativeLayout layerklecks2;
		RelativeLayout layerklecks3;
		RelativeLayout layernichtmalen;
		RelativeLayout layermauer;
		RelativeLayout layerfoto;
		
		ImageManager myImages;
		ContainerView malklecks1ConScroll;
		ContainerView malklecks2ConScroll;
		ContainerView malklecks3ConScroll;
		ContainerView malklecks4ConScroll;
		ContainerView malklecks5ConScroll;
		ContainerView malklecks6ConScroll;
		ContainerView klecks1ConScroll;
		ContainerView klecks2ConScroll;
		ContainerView klecks3ConScroll;
		ContainerView nichtmalenConScroll;
		ContainerView mauerConScroll;
		ContainerView fotoConScroll;
		
		//	---------------- HANDLES ZUM STARTEN / STOPPEN DER AUTOROTATION ----------------\\
		public final Handler sprecherHandler = new Scene5SprecherHandler(this);
		/**
		 * Each Handler is built at field initialisation with this fragment, so it exists before
		 * onCreateView and may be handed out through the getters below.
		 */
		public final Handler tonHandler = new Scene5TonHandler(this);
		public final Handler autoPlayHandler = new Scene5AutoPlayHandler(this);
		/**
		 * Animation start and stop handlers; only aniStopHandler has a public getter here.
		 */
		final Handler aniStartHandler = new Scene5AniStartHandler(this);
		final Handler aniStopHandler= new Scene5AniStopHandler(this);
		public Handler getAniStopHandler(){
			return aniStopHandler;
		}
		/**
		 * Exposed by getter so other views can signal the first swipe back to this fragment.
		 */
		final Handler firstSwipeHandler = new Scene5FirstSwipeHandler(this);
		public Handler getFirstSwipeHandler(){
			return firstSwipeHandler;
		}
		/**
		 * Handlers injected by the owner through the constructor; VorhangAufHandler gets an empty
		 * message 0 once all images are placed.
		 */
		Handler mHandler;
		Handler gHandler;
		Handler VorhangAufHandler;
		
		
		//	---------------- oberster Container für alle anderen ----------------\\
		View scene;
		
		//	---------------- Content der Szene ---------------- \\
		ImageView bg;
		/**
		 * kleckse Szene 1:
		 */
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
		ImageView szene2_mauer;
		ImageView szene2_klecks1;
		ImageView szene2_klecks2;
		ImageView szene2_klecks3;
		ImageView szene2_nichtmalen;		
		ImageView foto;
		
		DrawView drawView;
		
		//	---------------- SLIDER ---------------- \\ 
		SlidingDrawer textDrawer;
		
		//	---------------- BUTTON ---------------- \\
		Button textbutton;
		
		//	---------------- ANIMIERTE BUTTON ---------------- \\
		ImageView textalarm;
		
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene5() {}

		/**
		 * Stores screen size, the three owner Handlers and the settings flags; nothing is built
		 * here, so all views and players come into being later in onCreateView and onStart. For
		 * example, passing FULL true selects face4, face2 and face1 for blobs 4 to 6.
		 */
		public Scene5 (int w, int h, Handler gestureHandler, Handler vorhangaufHandler, Handler malklecksHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn,  boolean FULL) {
			/*
			 * FULL / FREE geht mit BIG / SMALL zusammen
			 * BIG und FULL = FULL
			 * SMALL und FULL dann halt FREE
			 */
			this.FULL = FULL;
			
			// These values feed the zoom calculation in onCreateView, so they must be the pixel
			// size of the area the scene fills.
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;		//	kommt aus den Einstellungen. kann auch von aussen kommen
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			gHandler = gestureHandler;
			mHandler = malklecksHandler;
			VorhangAufHandler = vorhangaufHandler; 
		}
		
		//	---------------- ON CREATE VIEW (Vorbereitung) ---------------- \\
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
			
			//	---------------- Laden der Bilder ---------------- \\
			myImages = new ImageManager(getActivity());
			// This bitmap is only measured for hgW, hgH and the zoom; platziereBilder later shows
			// a different drawable, bgszene2, as the visible background.
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			
			//	---------------- ZOOM berechnen ---------------- \\
			//	Urspruengliche Breite des Hintergundbildes
			hgW = hg.getWidth();
			//	Urspruengliche Hoehe des Hintergrundbildes
			hgH = hg.getHeight();
			//	jetzige Breite des Hintergrundbildes soll sein
			float realWidth = w;
			//	jetzige Hoehe des Hintergrundbildes wird durch Faktor berechnet
			float realHeight = (float)hg.getHeight() / (float)hg.getWidth() * (float)realWidth;
			//	damit man nur in eine Richtung Zoomt also
			//	folgende Berechnung wenn errechnete Hoehe die Anzuzeigende unterschreitet!
			if ( realHeight < h) {
				//	unter der Annahme bei gleichbleibender Bildproportion die Uebertragene Hoehe
				realHeight = h;
				//	Breite errechnen durch den Faktor
				realWidth = (float)hg.getWidth() / (float)hg.getHeight() * (float)realHeight;
			}
			//	Zoomfaktor ist nun die Veraenderung der Breite unter der der Berechnung dass der Faktor 100% schon erreicht ist
			zoomFaktor = (float)100 / hg.getWidth() * (float)realWidth;
			// Worked example with a 1000x750 bitmap on a 1000x800 screen: realHeight 750 is below
			// 800, so realHeight becomes 800 and realWidth 1000/750*800 = 1066.67, giving
			// zoomFaktor 100/1000*1066.67 = 106.67 percent. On an 800x600 screen the first guess
			// 600 already fills, so zoomFaktor is 80.
			Log.d(toString(), "ZOOMFAKTOR: " + zoomFaktor);
			/*
			 * Offset ist die halbe Differenz zwischen gezoomter und
			 * ANZUZEIGENDER Groesse
			 */
			offsetH = (int)(realHeight - h) / 2;
			// The cast binds before the division, so the difference is truncated first: in the
			// 1000x800 example (int)66.67 = 66, then 66/2 gives offsetB 33 and offsetH 0.
			offsetB = (int)(realWidth - w) / 2;
			
			//	---------------- SZENENCONTAINER ---------------\\
			scene = inflater.inflate(R.layout.scene, container, false);
			
			//	----------------- BACK BUTTON ---------------- \\
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			// Page navigation listeners receive the fragment so they can reach its sounds and
			// handlers.
			left.setOnClickListener(new Scene5PageLeftListener(this));
			
			//	---------------- FORWARD BUTTON ---------------- \\
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene5PageRightListener(this));
			
			// The sound pool has to be initialised with a context before loadSounds registers
			// clips in it, so these three calls must stay in this order.
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();			// Laden der szenenspezifischen Sounds
			//	-----------------  SPRECHER ---------------------\\
			if (stimme == null) {
				// Built only if no player exists yet; MediaPlayer.create returns null when the
				// resource cannot be prepared, hence each later use checks for null.
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene5a);
				if ( stimme != null ) {
					stimme.setLooping(false);	//	KEIN LOOP!
					stimme.setOnCompletionListener(new Scene5SpeechListener(this));
				}		
			}
			//  -----------------  HINTERGRUNDMUSIK  ---------------------\\
			if (hintergrund == null) {
				// Music is prepared here but not started; starting happens in onResume, which runs
				// after this view has been created.
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music6);
				if ( hintergrund != null )
					hintergrund.setLooping(true);	//	LOOPEN!
			}
			
			//	---------------- INITIALISIEREN DES SLIDERS ---------------- \\
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			//	---------------- DAMIT DER BUTTON BESCHRIFTET WERDEN KANN ---------------- \\
			Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			//	---------------- DER BUTTON REAGIERT AUF OPEN UND CLOSE ---------------- \\
			textDrawer.setOnDrawerOpenListener(new Scene5DrawerOpenListener(this, drawerHandler));
			// Both drawer listeners get the same handle button, which is also the view later
			// stored in textbutton, since both are looked up by R.id.handleBtn.
			textDrawer.setOnDrawerCloseListener(new Scene5DrawerCloseListener(this, drawerHandler));
			
			//	----------------- Fonts FueR den TEXT ---------------- \\
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
			//	-----------------	Initialisieren des TEXTES	--------------------
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			//	-----------------	Schriftart des TEXTES setzen	--------------------
			textszene1.setTypeface(tf_bc);
			//	-----------------	FONTS fuer den BUTTON	--------------------
			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
			//	-----------------	Initialisieren des BUTTONS	--------------------
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			//	-----------------	Schriftart des BUTTONS setzen	--------------------
			textbutton.setTypeface(tf_dr);
			// Text size 20 is in scaled pixels, the unit setTextSize uses by default.
			textbutton.setTextSize(20);
			//	----------------- HTML Text aus den Ressourcen umwandeln ----------------\\
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene5a));
			//	------------Einfuegen des HTML Textes -------------------------
			textszene1.setText(marked_upText);
			
			//	----------------- INITIALISIEREN ----------------- \\
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			//	----------------- BUTTONBG SETZEN -----------------\\
			textalarm.setBackgroundResource(R.anim.buttonbg);
			//	----------------- Animationsstart -----------------\\
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
	        // Posting defers start() until the view is attached and laid out, since an
	        // AnimationDrawable started during onCreateView may not run.
	        textalarm.post(new AnimStarter(buttonBg));
	        textalarm.setVisibility(View.VISIBLE);
			
			// The inflated root is also kept in scene, which platziereBilder uses to find R.id.bg
			// and R.id.szeneBg.
			return scene;
		}
		
		@Override
		public void onStart(){
			super.onStart();
			// Native heap figures are logged before and after placement to show how much bitmap
			// memory the scene adds.
			Log.i(toString(), "onSTART");
			Log.i(toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
			
			// Runs only on the first start of this instance; later starts reuse the views already
			// attached to scene.
			if (!placed) {
				platziereBilder();
			}
			Log.i(toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
		}
		@Override
		public void onStop(){
			super.onStop();
			Log.i(toString(), "onSTOP");
			// Marks the image manager inactive whenever the fragment leaves the screen; it is not
			// set back to active anywhere in this class.
			myImages.setActive(false);
		}
		// Hilfsfunktion um Sounds in den Pool zu laden und schon zu decompressen
		private void loadSounds(){
			// Integer keys 1 to 13 are the handles under which each raw clip is stored in
			// mSoundManager; changing a number changes which clip that key refers to for any code
			// that plays by key.
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene5_1);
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
		//	-----------------------	ON RESUME (Start wenn HOME) ---------------------\\
		public void onResume(){
			
			// Resume runs after onCreateView and after every return from onPause, which releases
			// both players, so fresh players are built here each time.
			super.onResume();
			// Music is rebuilt only when the field already holds a player; if create returned null
			// in onCreateView, no background music plays after resume.
			if ( hintergrund != null ) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music6);
				if ( hintergrund != null )
					hintergrund.setLooping(true);		// LOOPEN
				if ( hintergrund != null && soundOn )
					hintergrund.start();
			}				 
			// The narrator player is always released and recreated, so the speech starts again
			// from the beginning on each resume.
			if (stimme != null)
				stimme.release();
			// Created even when sprecherOn is false, in which case it is never started and onPause
			// releases it again.
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene5a);
			if (sprecherOn) {
				if ( stimme != null )	
					stimme.setLooping(false);			//	KEIN LOOP!
				if (stimme != null)
					stimme.start();
				// Music drops to 10 percent on both channels while the narrator speaks; the
				// completion listener attached below then owns what happens when the speech ends.
				if ( inscene && hintergrund != null && sprecherOn ) {
					hintergrund.setVolume((float) 0.1, (float) 0.1);
				}
				// A separate resume listener replaces the one set in onCreateView, because the
				// player it watched was released above.
				if ( stimme != null ) {
					stimme.setOnCompletionListener(new Scene5ResumeSpeechListener(this));
				}
			}
		}
		//--------------------------------------	ONPAUSE	--------------------------------------\\
		public void onPause(){
			// Both players are released before the fragment pauses so their resources are returned
			// while off screen; onResume relies on this and recreates them.
			super.onPause();
			
			if (hintergrund != null) {					//	FREIGEBEN VORM PAUSIEREN
				hintergrund.release();
			}
			if (stimme != null) {
				stimme.release();
			}
			Log.d(toString(), "CLEAN UP SOUND");
			// Short clips in the sound pool are stopped as well, so nothing keeps playing over
			// another page.
			mSoundManager.stopAllSounds();
		}
		
		//--------------------------------------	SCREENSHOT SPEICHERN	--------------------------------------\\
		public void createScreenshotDialog() {
			// A title-less dialog is required, so requestWindowFeature must come before
			// setContentView, or Android throws when the content is already set.
			final Dialog alert = new Dialog(getActivity());
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			//LayoutInflater ist für die Instanzierung von XML-Layouts zuständig
			LayoutInflater li = LayoutInflater.from(getActivity());
			//"Aufblasen" des XML-Layouts SCREENSHOT
			View DialogView = li.inflate(R.layout.screenshot, null);
			
			// In der Datei finden wir nun einen Button
			// Diesem Button muss nun noch ein ClickListener
			// zugewiesen werden
			alert.setContentView(DialogView);
			// The close listener gets the dialog itself so it can dismiss it, plus the fragment to
			// reach its state.
			Button next = (Button) DialogView.findViewById(R.id.but_next);
			next.setOnClickListener(new Scene5ScreenshotCloseListener(this, alert));

			// The dialog is modal to the user but not blocking for the code; this method returns
			// as soon as it is shown.
			alert.show();
		}
		
		/**
		 * Builds the whole picture in a fixed z-order: the blocking mask container, then the
		 * DrawView over it, then the mask lifted back on top, then six paint blobs and the photo
		 * button, each as ContainerView, inner RelativeLayout and ImageView.
		 */
		private void platziereBilder() {
			
			// Set first, so a second onStart cannot reach this method even if placement throws
			// part-way.
			placed = true;
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
	    	bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene2));
	    	
	       	// WEISSE KLECKSE UND MAUER
    		//	---------------- CONTAINER NICHTMALEN ---------------- \\
	    	nichtmalenConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------- \\
	    	PictureTools.placeImage(nichtmalenConScroll, myImages.getBitmap(R.drawable.bgszene2_nichtmalen), 0f, 0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
	    	
	    	//  ---------------- NICHT MALEN ---------------\\
			//	---------------- CONTAINER ---------------\\
			layernichtmalen= new RelativeLayout(getActivity());
			// Inner layer sits at 0,0 with no offsets inside its ContainerView, so only the outer
			// container carries offsetB, offsetH and the position arguments.
			PictureTools.placeImage(layernichtmalen,myImages.getBitmap( 
			R.drawable.bgszene2_nichtmalen), 0f, 0f, 0, 0, hgW, hgH, false,  nichtmalenConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap nichtmalen = myImages.getBitmap(R.drawable.bgszene2_nichtmalen);
			//	---------------- IMAGEVIEW ---------------\\
			szene2_nichtmalen= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene2_nichtmalen, myImages.getBitmap(R.drawable.bgszene2_nichtmalen), 0f, 0f, 
					0, 0, nichtmalen.getWidth(), nichtmalen.getHeight(), true, layernichtmalen, zoomFaktor);				
	    	
	       	//  ---------------- ZEICHENFLAeCHE ---------------\\
			/*
			 * wird an die echte Groesse des Ausgabegeraet angepasst
			 */
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			// The drawing surface takes the real display pixel size, not w and h, plus the same
			// offsets as the containers so its coordinates line up with the zoomed background.
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
	    	drawView = new DrawView(getActivity(), nichtmalenConScroll, dm.widthPixels, dm.heightPixels, 132, 82, 235, 255, offsetB, offsetH);
	    	//	---------------- ONTOP ---------------\\
	    	((RelativeLayout)scene.findViewById(R.id.bg)).addView(drawView);
	    	// Focus goes to the drawing surface so it receives input before the other layers.
	    	drawView.requestFocus();
	    	// View.setAlpha exists only from Honeycomb on; older devices get the same 60 percent
	    	// opacity from a zero-length AlphaAnimation that fillAfter keeps applied.
	    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
	    		AlphaAnimation animation = new AlphaAnimation(0.6f, 0.6f);
	    		animation.setDuration(0); // Make animation instant
	    		animation.setFillAfter(true); // Tell it to persist after the animation ends
	    		drawView.startAnimation(animation);
	    	}
	    	else {
	    		drawView.setAlpha((float) 0.6);
	    	}
	    	/*
	    	 * Wichtig: da ist sonst die ABFOLGE der Layer durch z.B Zufall!?
	    	 * 	Auch durch das HINZUFUEGEN eines
	    	 * zweiten Containers (Zeichenflaeche)
	    	 * bestimmt z.B. NICHT die Reihenfolge des Platzierens
     	 	 */
	    	nichtmalenConScroll.bringToFront();	    	

	    	
	    	//  ---------------- MALKLECKS1 ---------------\\
	    	malklecks1ConScroll = new ContainerView(getActivity());
	    	// The six blob containers differ only in bitmap and in the first float argument: 0.05,
	    	// 0.18, 0.31, 0.58, 0.71 and 0.84, all with 0.75 as the second.
	    	PictureTools.placeImage(malklecks1ConScroll, myImages.getBitmap(R.drawable.malklecks1), 0.05f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks1= new RelativeLayout(getActivity());
			// Each blob repeats the same three steps, container into R.id.bg, layer into
			// container, ImageView into layer, so a new blob must follow that nesting to get the
			// same scaling.
			PictureTools.placeImage(layermalklecks1, myImages.getBitmap(R.drawable.malklecks1), 0f, 0f, 0, 0, hgW, hgH, false, malklecks1ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks1_bit = myImages.getBitmap(R.drawable.malklecks1);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks1= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks1, myImages.getBitmap(R.drawable.malklecks1), 0f, 0f, 
					0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks1, zoomFaktor);
			//	---------------- DAS GESICHT ---------------\\
			szene1_malklecks1_gesicht= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks1_gesicht, myImages.getBitmap(R.drawable.face1), 0f, 0f, 
					0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks1, zoomFaktor);
	    	
	    	//  ---------------- MALKLECKS2 ---------------\\
	    	malklecks2ConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(malklecks2ConScroll, myImages.getBitmap(R.drawable.malklecks2), 0.18f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks2= new RelativeLayout(getActivity());
			// The layer is placed with the full hgW and hgH reference size, the same as the outer
			// container.
			PictureTools.placeImage(layermalklecks2, myImages.getBitmap(R.drawable.malklecks2), 0f, 0f, 0, 0, hgW, hgH, false, malklecks2ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks2_bit = myImages.getBitmap(R.drawable.malklecks2);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks2= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks2, myImages.getBitmap(R.drawable.malklecks2), 0f, 0f, 
					0, 0, malklecks2_bit.getWidth(), malklecks2_bit.getHeight(), true, layermalklecks2, zoomFaktor);
			//	---------------- DAS GESICHT ---------------\\
			szene1_malklecks2_gesicht= new ImageView(getActivity());
			// The face image is added to the same layer after the blob, so it draws above its
			// blob.
			PictureTools.placeImage(szene1_malklecks2_gesicht, myImages.getBitmap(R.drawable.face2), 0f, 0f, 
					0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks2, zoomFaktor);
	    	
	    	//  ---------------- MALKLECKS3 ---------------\\
	    	malklecks3ConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(malklecks3ConScroll, myImages.getBitmap(R.drawable.malklecks3), 0.31f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks3= new RelativeLayout(getActivity());
			// Same nesting as blobs 1 and 2, at the third position value.
			PictureTools.placeImage(layermalklecks3, myImages.getBitmap(R.drawable.malklecks3), 0f, 0f, 0, 0, hgW, hgH, false, malklecks3ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks3_bit = myImages.getBitmap(R.drawable.malklecks3);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks3= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks3, myImages.getBitmap(R.drawable.malklecks3), 0f, 0f, 
					0, 0, malklecks3_bit.getWidth(), malklecks3_bit.getHeight(), true, layermalklecks3, zoomFaktor);
			//	---------------- DAS GESICHT ---------------\\
			szene1_malklecks3_gesicht= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks3_gesicht, myImages.getBitmap(R.drawable.face3), 0f, 0f, 
					0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks3, zoomFaktor);
	    	
	    	//  ---------------- MALKLECKS4 ---------------\\
	    	malklecks4ConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(malklecks4ConScroll, myImages.getBitmap(R.drawable.malklecks4), 0.58f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks4= new RelativeLayout(getActivity());
			// Blob 4 sits at 0.58, leaving a gap between 0.31 and 0.58 where the photo button is
			// placed at 0.465.
			PictureTools.placeImage(layermalklecks4, myImages.getBitmap(R.drawable.malklecks4), 0f, 0f, 0, 0, hgW, hgH, false, malklecks4ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks4_bit = myImages.getBitmap(R.drawable.malklecks4);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks4= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks4, myImages.getBitmap(R.drawable.malklecks4), 0f, 0f, 
					0, 0, malklecks4_bit.getWidth(), malklecks4_bit.getHeight(), true, layermalklecks4, zoomFaktor);
			// Only one of the _full and _free face fields is assigned per instance; the other
			// stays null, so code reading them must check FULL first.
			if (FULL) {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks4_gesicht_full= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks4_gesicht_full, myImages.getBitmap(R.drawable.face4), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks4, zoomFaktor);
			}
			else {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks4_gesicht_free= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks4_gesicht_free, myImages.getBitmap(R.drawable.face6), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks4, zoomFaktor);				
			}
	    	
	    	//  ---------------- MALKLECKS5 ---------------\\
	    	malklecks5ConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(malklecks5ConScroll, myImages.getBitmap(R.drawable.malklecks5), 0.71f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks5= new RelativeLayout(getActivity());
			// Same layering as the other blobs, at position 0.71.
			PictureTools.placeImage(layermalklecks5, myImages.getBitmap(R.drawable.malklecks5), 0f, 0f, 0, 0, hgW, hgH, false, malklecks5ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks5_bit = myImages.getBitmap(R.drawable.malklecks5);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks5= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks5, myImages.getBitmap(R.drawable.malklecks5), 0f, 0f, 
					0, 0, malklecks5_bit.getWidth(), malklecks5_bit.getHeight(), true, layermalklecks5, zoomFaktor);
			// With FULL the fifth blob gets face2, the same bitmap the second blob uses; otherwise
			// face6.
			if (FULL) {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks5_gesicht_full= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks5_gesicht_full, myImages.getBitmap(R.drawable.face2), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks5, zoomFaktor);
			}
			else {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks5_gesicht_free= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks5_gesicht_free, myImages.getBitmap(R.drawable.face6), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks5, zoomFaktor);				
			}
	    	
	    	//  ---------------- MALKLECKS6 ---------------\\
	    	malklecks6ConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(malklecks6ConScroll, myImages.getBitmap(R.drawable.malklecks6), 0.84f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layermalklecks6= new RelativeLayout(getActivity());
			// Last blob, at position 0.84.
			PictureTools.placeImage(layermalklecks6, myImages.getBitmap(R.drawable.malklecks6), 0f, 0f, 0, 0, hgW, hgH, false, malklecks6ConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap malklecks6_bit = myImages.getBitmap(R.drawable.malklecks6);
			//	---------------- IMAGEVIEW ---------------\\
			szene1_malklecks6= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(szene1_malklecks6, myImages.getBitmap(R.drawable.malklecks6), 0f, 0f, 
					0, 0, malklecks6_bit.getWidth(), malklecks6_bit.getHeight(), true, layermalklecks6, zoomFaktor);
			// FULL gives face1 here, repeating the first blob's face; otherwise face6 as for blobs
			// 4 and 5.
			if (FULL) {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks6_gesicht_full= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks6_gesicht_full, myImages.getBitmap(R.drawable.face1), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks6, zoomFaktor);
			}
			else {
				//	---------------- DAS GESICHT ---------------\\
				szene1_malklecks6_gesicht_free= new ImageView(getActivity());
				//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
				PictureTools.placeImage(szene1_malklecks6_gesicht_free, myImages.getBitmap(R.drawable.face6), 0f, 0f, 
						0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks6, zoomFaktor);				
			}
	    	
	    	//  -----------------  FOTOBUTTON  ---------------------\\
	    	//	---------------- CONTAINER ---------------\\
	    	fotoConScroll = new ContainerView(getActivity());
	    	//	---------------- PLATZIEREN DES IMAGES ---------------\\
	    	PictureTools.placeImage(fotoConScroll, myImages.getBitmap(R.drawable.fotobutton), 0.465f, 0.72f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			//	---------------- CONTAINER ---------------\\
			layerfoto= new RelativeLayout(getActivity());
			// Photo button uses the same three-level nesting as the blobs, at 0.465 and 0.72,
			// slightly higher than the blobs' 0.75.
			PictureTools.placeImage(layerfoto, myImages.getBitmap(R.drawable.fotobutton), 0f, 0f, 0, 0, hgW, hgH, false, fotoConScroll, zoomFaktor);
			//	---------------- interne BILDDATEN ---------------\\
			Bitmap foto_bit = myImages.getBitmap(R.drawable.fotobutton);
			//	---------------- IMAGEVIEW ---------------\\
			foto= new ImageView(getActivity());
			//	---------------- IMAGE IN DIE IMAGEVIEW ---------------\\
			PictureTools.placeImage(foto, myImages.getBitmap(R.drawable.fotobutton), 0f, 0f, 
					0, 0, foto_bit.getWidth(), foto_bit.getHeight(), true, layerfoto, zoomFaktor);
	    	
			// Sent only after every view is attached, so whatever the owner does on message 0 sees
			// the complete scene.
			VorhangAufHandler.sendEmptyMessage(0);
			
			//  ----------------- TIMER -----------------\\
			Timer aniTimer = new Timer();
			//	------------ Anstossen des Timers ------------\\
			aniTimer.schedule(new Scene5AniStartTask(this), 800);
			
		}
	}
}
