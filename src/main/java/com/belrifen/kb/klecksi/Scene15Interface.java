/*
 * Builds and runs one picture-book scene as a support-library fragment. onCreateView scales to the
 * screen from a background bitmap, wires the page buttons, sound effects, narration, background
 * crowd audio and the text drawer. onStart places the image layers once and, 800 ms later,
 * messages aniStartHandler. onResume recreates and starts the media players, and onPause releases
 * them. Two AsyncTasks step shared eye and mouth frame counters and message handlers, and
 * pictureChangeHandlerAugen swaps the eye bitmap from that counter.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The interface declares nothing of its own and only holds the nested fragment class.
 */
public interface Scene15Interface {

	public class Scene15 extends Fragment{
		/**
		 * Root view from onCreateView; platziereBilder looks up its layout children, so it must
		 * run after inflation.
		 */
		View scene;
		/**
		 * Screen width and height in pixels, passed in through the constructor and used for the
		 * scale and offset calculation.
		 */
		int w;
		int h;
		/**
		 * Background bitmap height and width, used as the reference size when the scene-level
		 * containers are placed.
		 */
		float hgH;
		float hgW;
		
		/**
		 * Half of the scaled background's overhang beyond the screen, horizontal and vertical, so
		 * the picture stays centred.
		 */
		int offsetB;
		int offsetH;
		/**
		 * Scaled background width as a percentage of its bitmap width; every placeImage call
		 * receives it.
		 */
		float zoomFaktor;
		
		/**
		 * soundOn gates the effect sounds and the start of the background loop, sprecherOn gates
		 * the narration, and autoPlay decides whether the end of narration turns the page; inscene
		 * gates the background volume changes.
		 */
		boolean soundOn =  true;
		boolean drueck = true;
		boolean sprecherOn = true;
		boolean autoPlay = false;
		boolean inscene = true;
		
		SlidingDrawer textDrawer;
		Button textbutton;
		ImageManager myImages;
		ImageView bg;
		
		RelativeLayout layerleute;
		RelativeLayout layerklecksine;
		ContainerView leuteConScroll;
		ContainerView klecksineConScroll;
		
		ImageView szene15_leute;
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
		ImageView textalarm;
		
		SoundManager mSoundManager;		
		/**
		 * Set by platziereBilder so the images are added only once per fragment instance.
		 */
		boolean placed = false;

		MediaPlayer hintergrund;
		MediaPlayer stimme;
		
		DrawableAnimatorAugen AugenAni;
		int leutecount = 1;
		boolean Augen_run = true;
		boolean Augen_count = false;
		DrawableAnimatorMund MundAni;
		boolean Mund_run = true;
		boolean Mund_count = false;
		/**
		 * Frame numbers written by the AsyncTasks and read by the picture-change handlers; both
		 * start at 1.
		 */
		int currentPicAugen=1;
		int currentPicMund=1;

		String bildnameAugen;
		String bildnameMund;
		
		Handler gHandler; 
		Handler VorhangAufHandler;
		/**
		 * Package name passed to getIdentifier when eye frame resources are looked up by name.
		 */
		static final String PACKAGE="com.belrifen.kb.klecksi";
		
		
		// Initialisierungen
		
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene15() {}

		/**
		 * Stores the screen size, the gesture and curtain handlers, and the three playback flags
		 * read by the lifecycle callbacks.
		 */
		public Scene15(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoplay, boolean sound, boolean sprecher) {
			this.w=w;
			this.h=h;
			autoPlay=autoplay;
			soundOn=sound;
			sprecherOn=sprecher;
			gHandler=gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}

		// Getters fuer die Handler, die extern benoetigt werden:
		
		public Handler getAniStopHandler() {
            // Exposed so other components can post to the stop handler.
            return aniStopHandler;
   		}
		public Handler getFirstSwipeHandler() {
            return firstSwipeHandler;
   		}
	
		// language independent Szenenaufbau
		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {		
			myImages = new ImageManager(getActivity());
			
			// Bitmap-Dimensionen ermitteln, Skalierung aus Bildschirmdimensionen festlegen:  
	        // primaere zielrichtung: gesamtbildbreite = bildschirmbreite, seitenverhaeltnis bleibt dabei konstant. 
	        // falls diese annahme nicht zutrifft, muss die breite ausgerechnet und die zielrichtung angepasst werden
	        Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);   
	        hgW = hg.getWidth();
	        hgH = hg.getHeight();
	        float X=w;
	        // Fits the width first. For an 800x480 screen and a 2048x1536 bitmap, Y =
	        // 1536/2048*800 = 600, which is not below 480, so X stays 800, zoomFaktor =
	        // 100/2048*800 = 39.0625 and offsetH = 60. For an 800x600 screen and a 2048x1024
	        // bitmap, Y = 400 is below 600, so the height is fitted instead: X = 1200 and offsetB
	        // = 200.
	        float Y=(float)hg.getHeight()/(float)hg.getWidth()*(float)X;
	        if(Y<h){
		        Y=h;
		        X=(float)hg.getWidth()/(float)hg.getHeight()*(float)Y;
	        }
	        zoomFaktor = 100.f/(float)hg.getWidth()*X;
	        Log.d(toString(),"ZOOMFAKTOR: "+zoomFaktor);
	        // Offset bei ueberhang (mittig der auffangflaeche)
	        offsetH = (int)(Y-h)/2;
	        offsetB = (int)(X-w)/2;

			scene = inflater.inflate(R.layout.scene, container, false);
			
			
			// GESTENERKENNUNGSHANDLER:
			Button rechtsW=(Button)scene.findViewById(R.id.pageLeft); // laesst "linke"kante
			// fuer Klick naemlich
			rechtsW.setOnClickListener(new Scene15PageLeftListener(this));
			
			// The right-edge button sends the same Bundle key and "RIGHT2LEFT" value that the
			// narration uses for autoplay, through gHandler.
			Button linksW=(Button)scene.findViewById(R.id.pageRight); // laesst "rechteKante" fuer Klick naemlich
			linksW.setOnClickListener(new OnClickListener() {				
				public void onClick(View arg0) {
					Message msg=gHandler.obtainMessage();
					Bundle b=new Bundle();
					b.putString("direction","RIGHT2LEFT");
					msg.setData(b);
					gHandler.sendMessage(msg);
				}
			});
			
			// SOUND VOR SPRACHE
			
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();

			// MediaPlayer.create returns null when the player cannot be created, hence the checks.
			// This first listener turns the page only under autoPlay; onResume later replaces the
			// player and its listener.
			if (stimme == null) {
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene15a);
				if(stimme != null){
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new OnCompletionListener() {

					    @Override
						    public void onCompletion(MediaPlayer arg0) {
					    	if (autoPlay == true){
					    		Message msg=gHandler.obtainMessage();
								Bundle b=new Bundle();
								b.putString("direction","RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
					    	}else{
					    		Log.i(toString(),"Sound1"+"0");
					    	}
						    }
						});
				}
			}

			// onResume recreates the background player only when this reference is non-null. If
			// creation fails here, the scene stays without crowd audio.
			if (hintergrund == null) {
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.crowd);
				if(hintergrund != null){
					hintergrund.setLooping(true);
				}
			}
			
			// TEXTBUTTON
			
			final Button drawerHandler = (Button)scene.findViewById(R.id.handleBtn);
			textDrawer = (SlidingDrawer)scene.findViewById(R.id.textDrawer);
			// On opening, the listener plays the open sound, relabels the handle, and stops and
			// hides the blinking text marker. The marker is looked up through the activity here
			// rather than through the scene view.
			textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {
				public void onDrawerOpened() {
					if (soundOn == true) { mSoundManager.playSound(2); }
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});
			textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {
				public void onDrawerClosed() {
					if(soundOn == true){mSoundManager.playSound(3);}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}
			});
			
			// FONTS
			
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
			final TextView textszene1 = (TextView)scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);
			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
			// handleBtn is the same view as drawerHandler. The single-argument setTextSize takes
			// scaled pixels, so 20 is 20 sp.
			textbutton = (Button)scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);
			
			// TEXT
			
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene15a));
			textszene1.setText(marked_upText);
			
			// TEXTMARKIERUNG
			
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			// The background is loaded as an AnimationDrawable. The starter runnable is posted to
			// the view's queue and runs later on the UI thread.
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground(); 
			AnimStarter mAni = new AnimStarter(buttonBg);
			textalarm.post(mAni);
			textalarm.setVisibility(View.VISIBLE);
			
			return scene;
		}

		// BILDER UND ANIMATIONEN PLATZIEREN
		
		public void onStart() { 
			super.onStart();
			Log.i(toString(),"onSTART");
			// Native heap usage is logged before and after placement, so the memory cost of the
			// bitmaps appears in the log.
			Log.i(toString(),"NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());     
	        // placed stays true after onStop, so a restarted fragment keeps its existing views
	        // instead of adding them again.
	        if (placed == false) { platziereBilder(); } 
	        Log.i(toString(),"NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
		}
		
		public void onStop() { 
			super.onStop();
			Log.i(toString(),"onSTOP");
			// pictureChangeHandlerAugen checks isActive, so eye frame swaps are skipped once the
			// fragment is stopped.
			myImages.setActive(false);
		}
		
		/**
		 * IDs 1 to 3 are page and drawer effects, and 4 to 9 are narration clips. Other code plays
		 * them by these numbers.
		 */
		private void loadSounds () {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene15a_1);
			mSoundManager.addSound(5, R.raw.textszene15a_2);
			mSoundManager.addSound(6, R.raw.textszene15a_3);
			mSoundManager.addSound(7, R.raw.textszene15b_1);
			mSoundManager.addSound(8, R.raw.textszene15b_2);
			mSoundManager.addSound(9, R.raw.textszene15b_3);
		}
	
		/**
		 * onPause releases both players, and a released MediaPlayer cannot be used again, so each
		 * resume creates new instances. Narration starts only with sprecherOn and ducks the crowd
		 * loop to 10 % volume while it plays.
		 */
		public void onResume() { 
			super.onResume();
			
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.crowd);
				if(hintergrund != null){
					hintergrund.setLooping(true);
				}
				if ((hintergrund != null) && (soundOn == true)){hintergrund.start();}
			}
			// The voice player is rebuilt on every resume, even when sprecherOn is false, but it
			// is then neither started nor given a listener.
			if (stimme != null){stimme.release();}
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene15a);
			if(sprecherOn == true){
				if(stimme != null){
					stimme.setLooping(false);
				}
				if (stimme != null){stimme.start();}	
				if ((inscene == true) && (hintergrund != null) && (sprecherOn == true)) { hintergrund.setVolume(0.1f, 0.1f); }
				if (stimme != null){
				stimme.setOnCompletionListener(new OnCompletionListener() {
				    @Override
					    public void onCompletion(MediaPlayer arg0) {
				    	Log.i(toString(),"Erster Text aus");
				    	Log.i(toString(),"AutoPlay "+autoPlay);
				    	if (autoPlay == true){
				    		Message msg=gHandler.obtainMessage();
							Bundle b=new Bundle();
							b.putString("direction","RIGHT2LEFT");
							msg.setData(b);
							gHandler.sendMessage(msg);
				    	}else{
		    				// Without autoplay, the crowd loop returns to full volume once the
		    				// narration finishes. With autoplay, the page turns instead.
		    				if ((inscene == true) && (hintergrund != null)) { hintergrund.setVolume(1.0f, 1.0f); }
				    	}
					    }
					});
				}
			}
		}

		/**
		 * Both players are released but their fields keep the references. That is what makes the
		 * non-null checks in onResume recreate them.
		 */
		public void onPause() {
			super.onPause();
	        if (hintergrund != null) {hintergrund.release(); }
	        if (stimme != null) {stimme.release(); }
			Log.d(toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
		}

		// BILDER PLATZIEREN UND ANIMATIONEN STARTEN
	
		private void platziereBilder(){
			// The flag is set first, so a later onStart skips placement even if this method fails
			// partway.
			placed=true;
			
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene14));

			leuteConScroll = new ContainerView(getActivity());// ConScroll
			// Three nested levels: a ContainerView placed in the layout's bg view with the
			// centring offsets, a RelativeLayout filling it at zero offsets, and the image inside
			// that layer. Only the outermost call gets the offsets.
			PictureTools.placeImage(leuteConScroll, myImages.getBitmap(R.drawable.szene15_leute), 0, 0, offsetB,offsetH,hgW,hgH,false,(RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerleute = new RelativeLayout(getActivity());//Oberer Layer
			PictureTools.placeImage(layerleute, myImages.getBitmap(R.drawable.szene15_leute), 0,0,0,0,hgW,hgH,false,leuteConScroll,zoomFaktor);
			
			// Leute
			Bitmap leute = myImages.getBitmap(R.drawable.szene15_leute);	
			szene15_leute = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene15_leute, myImages.getBitmap(R.drawable.szene15_leute), 0,0,0,0,leute.getWidth(),leute.getHeight(),true,layerleute,zoomFaktor);
			
			// Klecksine
			klecksineConScroll = new ContainerView(getActivity());// ConScroll
			// The Klecksine container sits at relative position 0.315 and 0.19 of the background,
			// inside the same bg view as the crowd.
			PictureTools.placeImage(klecksineConScroll, myImages.getBitmap(R.drawable.szene1_klecksi1), 0.315f, 0.19f, offsetB,offsetH,hgW,hgH,false,(RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerklecksine = new RelativeLayout(getActivity());//Oberer Layer
			PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene1_klecksi1), 0,0,0,0,hgW,hgH,false,klecksineConScroll,zoomFaktor);
			
			// Every Klecksine frame, including the eye and mouth overlays, is sized from the
			// szene1_klecksi1 bitmap, so all layers line up with one another.
			Bitmap klecksine = myImages.getBitmap(R.drawable.szene1_klecksi1);	
			szene1_klecksine0 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine0, myImages.getBitmap(R.drawable.szene1_klecksi0), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			// All body, eye and mouth frames start invisible, and placement here never shows them.
			szene1_klecksine0.setVisibility(View.INVISIBLE);
			szene1_klecksine1 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine1, myImages.getBitmap(R.drawable.szene1_klecksi1), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine1.setVisibility(View.INVISIBLE);
			szene1_klecksine2 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine2, myImages.getBitmap(R.drawable.szene1_klecksi2), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine2.setVisibility(View.INVISIBLE);
			szene1_klecksine3 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine3, myImages.getBitmap(R.drawable.szene1_klecksi3), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine3.setVisibility(View.INVISIBLE);
			szene1_klecksine4 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine4, myImages.getBitmap(R.drawable.szene1_klecksi4), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine4.setVisibility(View.INVISIBLE);
			szene1_klecksine5 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine5, myImages.getBitmap(R.drawable.szene1_klecksi5), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine5.setVisibility(View.INVISIBLE);
			szene1_klecksine6 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine6, myImages.getBitmap(R.drawable.szene1_klecksi6), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine6.setVisibility(View.INVISIBLE);
			szene1_klecksine7 = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine7, myImages.getBitmap(R.drawable.szene1_klecksi7), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine7.setVisibility(View.INVISIBLE);
			szene1_klecksine_augen = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine_augen, myImages.getBitmap(R.drawable.szene1_klecksi_augen1), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine_augen.setVisibility(View.INVISIBLE);
			szene1_klecksine_mund = new ImageView(getActivity());//Linker Bereich
			PictureTools.placeImage(szene1_klecksine_mund, myImages.getBitmap(R.drawable.szene1_klecksi_mund1), 0,0,0,0,klecksine.getWidth(),klecksine.getHeight(),true,layerklecksine,zoomFaktor);
			szene1_klecksine_mund.setVisibility(View.INVISIBLE);
			
			// The curtain handler is notified once all layers have been added to the view tree.
			VorhangAufHandler.sendEmptyMessage(0);
			
			// Zeitverzoegertes Starten der Animationen:
			Timer aniTimer = new Timer();
			aniTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);
	  	}
		
		// LEUTEANIMATION
		
		final Handler aniStartHandler = new Scene15AniStartHandler(this);  //Das muss gemacht werden damit man die Animation von einem anderen thread aus starten kann
		
		
		/**
		 * Made available to other components through getAniStopHandler.
		 */
		final Handler aniStopHandler = new Scene15AniStopHandler(this);
		
		
		// AUGEN- UND MUNDANIMATION
				    
		final Handler firstSwipeHandler = new Scene15FirstSwipeHandler(this);
		  
		/**
		 * This frame changer acts only while the image manager is active and the counter lies
		 * between 1 and 8. It builds the resource name from bildnameAugen with the counter
		 * appended and resolves it with getIdentifier in this package.
		 */
		public final Handler pictureChangeHandlerAugen = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
		        	if((myImages.isActive())&&((currentPicAugen<=8)&&(currentPicAugen>=1))) {
		        		szene1_klecksine_augen.setImageBitmap(myImages.getBitmap(getResources().getIdentifier(bildnameAugen+currentPicAugen, "drawable", PACKAGE)));
		        		Log.d(toString(),"Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt "+bildnameAugen+currentPicAugen);
		        	}
		        }
		    };
		    
	   /**
	    * The mouth counterpart receives this fragment, like the other handler classes here.
	    */
	   public final Handler pictureChangeHandlerMund = new Scene15MundHandler(this);
				
		    /**
		     * Busy-waits 1200 ms per step, then sends the frame message and moves the counter.
		     * Starting at 1, the values at the sends run 1, 2, 1, 1, 2, 1, 1, because reaching 1
		     * while counting down only clears the flag without incrementing. The loop exits when
		     * Augen_run is false at the next check.
		     */
		    class DrawableAnimatorAugen extends AsyncTask<String, Void, Void> {
			        @Override
			        protected Void doInBackground(String... urls) {
			        	long current = System.currentTimeMillis();
			        	long period = 0;
			        	currentPicAugen=1;
			        	Log.d(toString(),"DrawableAnimator Augen startet mi current pic"+currentPicAugen);
			        	while(Augen_run) {
			        		current = System.currentTimeMillis();
			        		while(period < 1200){ period = System.currentTimeMillis()-current; }
			        		period = 0;
			        		pictureChangeHandlerAugen.sendEmptyMessage(0);
			        		if(currentPicAugen == 2) { Augen_count=true; }
			        		if(!Augen_count) { currentPicAugen++; }
			        		if(currentPicAugen == 1) { Augen_count=false; }
			        		if(Augen_count) { currentPicAugen--; }
			        	}			        
			            return null;
			        }
		    }
		    
		    /**
		     * Busy-waits 100 ms per step. Starting at 1, the sends run 1, 2, 3, 4, 3, 2, 1, then a
		     * 5000 ms busy pause, then 1 again. period is not reset after that pause, so the next
		     * 100 ms wait is skipped and the repeated 1 is sent at once.
		     */
		    class DrawableAnimatorMund extends AsyncTask<String, Void, Void> {
			        @Override
			        protected Void doInBackground(String... urls) {
			        	long current = System.currentTimeMillis();
			        	long period = 0;
			        	currentPicMund=1;
			        	Log.d(toString(),"DrawableAnimator Mund startet mi current pic"+currentPicMund);	        
			        	while(Mund_run) {
			        		current = System.currentTimeMillis();
			        		while(period < 100){ period = System.currentTimeMillis()-current; }
			        		period = 0;
			        		pictureChangeHandlerMund.sendEmptyMessage(0);
			        		if(currentPicMund == 4) { Mund_count=true; }
			        		if(!Mund_count) { currentPicMund++; }
			        		if(currentPicMund == 1) { Mund_count=false; 
			        		current = System.currentTimeMillis();
			        		while(period < 5000){ period = System.currentTimeMillis()-current; }
			        		}
			        		if(Mund_count) { currentPicMund--; }
			        	}
			            return null;
			        }
		    }

		    
		    // HANDLER

		    public final Handler sprecherHandler = new Scene15SprecherHandler(this);

		     /**
		      * These public handlers are fields so that other components can post to them; each is
		      * built with a reference to this fragment.
		      */
		     public final Handler tonHandler = new Scene15TonHandler(this);

		     public final Handler autoPlayHandler = new Scene15AutoPlayHandler(this);
	} 
}
