/*
 * A Fragment shows one picture-book scene: it scales a background to cover the screen, builds a
 * blob character from stacked images, and plays narration over a looping background sound.
 * onCreateView computes the zoom and crop offsets and wires the page buttons, sounds and text
 * drawer. onStart places the images once and, 800 ms later, signals aniStartHandler. Two AsyncTask
 * loops step the eye and mouth frame counters and post to handlers that swap the bitmaps on the
 * handlers' thread, until onStop clears their run flags. Page turns, including the one after
 * narration when autoPlay is set, go as a "direction" message to the gesture handler given to the
 * constructor.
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
 * Declares no methods; it only holds the nested Scene4 class.
 */
public interface Scene4Interface {

	/**
	 * Kept public static because the system re-creates fragments through the no-argument
	 * constructor.
	 */
	public static class Scene4 extends Fragment {

		/**
		 * Package name passed to getIdentifier when frame images are looked up by name.
		 */
		final static String PACKAGE = "com.belrifen.kb.klecksi";

		View scene;

		// Leichte Bilder
		ImageManager myImages;

		// Images
		ImageView bg;
		Button right;

		// Kleckse
		ContainerView klecksineConScroll;
		RelativeLayout layerklecksine;
		ImageView szene3_klecksine0, szene3_klecksine1, szene3_klecksine2,
				szene3_klecksine3, szene3_klecksine4, szene3_klecksine5,
				szene3_klecksine6, szene3_klecksine7, szene3_klecks_augen,
				szene3_klecks_mund;

		MediaPlayer stimme;
		MediaPlayer hintergrund;

		// Größenmaße
		float hgW, hgH, zoomFaktor;
		// Pixelunterschied zwischen Display und Hintergrund
		int offsetH, offsetB;

		boolean drueck = true;

		// Text
		SlidingDrawer textDrawer;
		Button textbutton;
		ImageView textalarm;

		//Parameter (über constructor)
		int w,h;
		
		// Sounds 
		boolean autoPlay=false;
		/**
		 * soundOn gates the drawer sounds and the background track, sprecherOn gates narration,
		 * and inscene gates lowering the background volume while narration plays.
		 */
		boolean soundOn=true;
		boolean sprecherOn=true;
		SoundManager mSoundManager;
		boolean inscene=true;
		/**
		 * Set by the first platziereBilder call, so onStart builds the views only once per
		 * instance, even after a stop and restart.
		 */
		boolean placed= false;
		
		

		
		// Augenanimation
		boolean Augen_run=true;
		/**
		 * True while the eye frame index counts back down; DrawableAnimatorAugen flips it at the
		 * ends of the range 1..2.
		 */
		boolean Augen_count=false; //runter count
		DrawableAnimatorAugen AugenAni;
	    /**
	     * Written by the background animator and read by pictureChangeHandlerAugen when the
	     * message is handled, so the frame shown is the value at handling time, not at sending
	     * time.
	     */
	    int currentPicAugen = 1;
	    String bildnameAugen;

	    // Mundanimation
		boolean Mund_run=true;
		boolean Mund_count=false; //runter count
		DrawableAnimatorMund MundAni;
	    int currentPicMund = 1;
	    String bildnameMund;

	    
		int counter=0;
	    
		

		
		/**
		 * Bound to the Looper of the thread that constructs the fragment, as Handler's no-argument
		 * constructor does, so the ImageView can be changed here although the animator posts from
		 * a worker thread. Nothing is drawn when myImages reports inactive or the index is outside
		 * 1..2. The image is found by appending the index to bildnameAugen.
		 */
		public final Handler pictureChangeHandlerAugen = new Handler() {
	        @Override
	        public void handleMessage(final Message msg) {

	        		
	        		if (myImages.isActive()){
			            if ((currentPicAugen <= 2) && (currentPicAugen >= 1)) {
			            	//Resource in::::String auswandeln
			                int res_id = getResources().getIdentifier(bildnameAugen + currentPicAugen,
			                        "drawable", PACKAGE);
			                // setze Bitmap 		
			                szene3_klecks_augen.setImageBitmap(myImages.getBitmap(res_id));
			                
				            	Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt "+bildnameAugen+currentPicAugen);
			            	
			            }
	                }
	            
	        }
	    };
	    
		
		
		/**
		 * Same scheme as the eye handler, but for mouth frames 1..3, posted every 100 ms by
		 * DrawableAnimatorMund.
		 */
		public final Handler pictureChangeHandlerMund = new Handler() {
	        @Override
	        public void handleMessage(final Message msg) {

	        		
	        		if (myImages.isActive()){
			            if ((currentPicMund <= 3) && (currentPicMund >= 1)) {
			            	//Resource in::::String auswandeln
			                int res_id = getResources().getIdentifier(bildnameMund + currentPicMund,
			                        "drawable", PACKAGE);
			                // setze Bitmap 		
			                szene3_klecks_mund.setImageBitmap(myImages.getBitmap(res_id));
			                
				            	Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt "+bildnameMund+currentPicMund);
			            	
			            }
	                }
	            
	        }
	    };

		
	    public final Handler sprecherHandler = new Scene4SprecherHandler(this);

	    public final Handler tonHandler = new Scene4TonHandler(this);

	    public final Handler autoPlayHandler = new Scene4AutoPlayHandler(this);

	    Handler gHandler;
	    Handler VorhangAufHandler;
	    
	    // Android legt das Fragment nach einer Drehung hiermit neu an
	    public Scene4() {}

	    /**
	     * ww and hh feed the cover scaling in onCreateView. gestureHandler receives page-turn
	     * messages, and vorhangaufHandler is signalled once the images are placed.
	     */
	    public Scene4(int ww, int hh, Handler gestureHandler,Handler vorhangaufHandler, boolean ap, boolean ton, boolean spr) {
		    this.w=ww;
		    this.h=hh;
		    this.autoPlay=ap;
		    this.soundOn=ton;
		    this.sprecherOn=spr;
		    gHandler = gestureHandler;
		    VorhangAufHandler = vorhangaufHandler;
		    
		    
	    }
	    
	    public Handler getAniStopHandler() {
			return aniStopHandler;
		}

	    public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}
	    
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

    		// Bilder
    		myImages = new ImageManager(getActivity());

    		// Sizes come from bgszene17; hgW and hgH later go to PictureTools.placeImage together
    		// with the same zoom.
    		Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
    		hgW = hg.getWidth();
    		hgH = hg.getHeight();

    		float newZW, newZH;
    		// Zooming
    		newZW = w;
    		// Fit to width first, keeping the aspect ratio. If that leaves the image shorter than
    		// the screen, fit to height instead, so the image always covers both dimensions and
    		// overflows in at most one. Example: a 2000x1200 image on a 1280x800 screen gives 768
    		// high, which is too short, so the height becomes 800 and the width 2000/1200*800 =
    		// 1333.3.
    		newZH = (float)hg.getHeight() / (float)hg.getWidth() * newZW;

    		if (newZH < h) {
    			newZH = h;
    			newZW = (float)hg.getWidth() / (float)hg.getHeight() * newZH;
    		}

    		// Zoom as a percentage of the image's own width: 100/2000*1333.3 = 66.7 in the
    		// example.
    		zoomFaktor = (float)100 / (float)hg.getWidth() * newZW;
    		Log.d(this.toString(),"ZOOMFAKTOR: "+zoomFaktor);
    			
    		// Half of the overflow is cropped on each side to centre the image. The int cast
    		// applies before the division by 2, so the division is integer: (int)53.3 = 53, then
    		// /2 = 26 for the example width, and 0 for its height.
    		offsetH = (int) (newZH - h) / 2;
    		offsetB = (int) (newZW - w) / 2;
    		

    		scene = inflater.inflate(R.layout.scene, container, false);
    		// LAYOUT buttons
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene4PageLeftListener(this)); 
			Button right = (Button) scene.findViewById(R.id.pageRight);
			// Turns the page forward by sending direction RIGHT2LEFT to the gesture handler, the
			// same message used when narration ends under autoPlay.
			right.setOnClickListener(new OnClickListener() { 
				@Override
				public void onClick(View v) { 
					 Message myMsg = gHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("direction", "RIGHT2LEFT");
					myMsg.setData(b);
					gHandler.sendMessage(myMsg);
				} 
			});
			
				
			//STIMME und SOUND
			mSoundManager=new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			// The ids registered here are the ones the drawer listeners play: 2 on open and 3 on
			// close.
			loadSounds();

			
			// onResume, which runs after this, releases this player and builds a new one, so this
			// completion listener matters only for this first instance.
			if(stimme==null){
  				stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene4a);
		  		// MediaPlayer.create returns null when it fails, hence the null checks before
		  		// every use.
		  		if(stimme!=null){
		  			stimme.setLooping(false);
		  			stimme.setOnCompletionListener(new OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mp) {
							if(autoPlay){
						    	Message myMsg = gHandler.obtainMessage();
				    			Bundle bundle = new Bundle();
				    	 		bundle.putString("direction", "RIGHT2LEFT");
				    	 		myMsg.setData(bundle);
				    			gHandler.sendMessage(myMsg);
							}
							else{
								Log.i(this.toString(), "Sound10");
							}
						}
		  			});
		  		}
    		}

  			if(hintergrund==null){
  				hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.wind2);
		  		if(hintergrund!=null){
		  			hintergrund.setLooping(true);
		  		}
    		}
    		
			//TEXT
    		textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
    		final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
    		textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener(){

    			@Override
    			public void onDrawerOpened() {
    				// Geräusch beim Öffnen des Drawers
    				if(soundOn){
            			mSoundManager.playSound(2);
            		}
    				drawerHandler.setText(getResources().getString(R.string.slider_close));
					// Looks the alarm image up through the activity's view tree, stops its frame
					// animation and hides it. The close listener never shows it again.
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani =  (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
    			}
    			
    		});
    		
    		textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener(){

    			@Override
    			public void onDrawerClosed() {
    				if(soundOn){
            			mSoundManager.playSound(3);
            		}
    				drawerHandler.setText(getResources().getString(R.string.slider_text));
    			}
    			
    		});

    		Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
    		TextView textszene1 = (TextView) scene.findViewById(R.id.text);
    		textszene1.setTypeface(tf_bc);

    		Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
    		textbutton = (Button) scene.findViewById(R.id.handleBtn);
    		textbutton.setTypeface(tf_dr);
    		textbutton.setTextSize(20);
			
    		// The string resource holds HTML markup, which fromHtml turns into styled spans for
    		// the TextView.
    		Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene4a));
    		textszene1.setText(marked_upText);

    		textalarm = (ImageView) scene.findViewById(R.id.textalarm);
    		textalarm.setBackgroundResource(R.anim.buttonbg);
    		AnimationDrawable buttonBg =  (AnimationDrawable) textalarm.getBackground();
    		// The AnimationDrawable is handed to AnimStarter through post, so that code runs later
    		// from the view's message queue rather than during inflation.
    		textalarm.post(new AnimStarter(buttonBg));
    		textalarm.setVisibility(View.VISIBLE);
	
            return scene;
        }
        
        public void onStart(){
            super.onStart();
            Log.i(this.toString(), "onSTART");
            Log.i(this.toString(),"NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
            if(placed==false){
                platziereBilder();
            }
            Log.i(this.toString(),"NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
        }
        
        @Override
        public void onStop(){
            super.onStop();
            Log.i(this.toString(), "onSTOP");

            // The picture handlers check myImages.isActive() before drawing, so messages still
            // queued are ignored. Both animator loops see their flag after their current wait and
            // exit.
            myImages.setActive(false);
        	Augen_run=false;
        	Mund_run=false;
        }
	    
	    private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene4_1);
		}
	    
	    
	    public void onResume(){
	        super.onResume();
	        
            // Only a background player that already exists is rebuilt, and it starts only when
            // soundOn is set.
            if(hintergrund!=null){
            	   hintergrund.release();
            	   hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.wind2);
            	   if(hintergrund!=null){
	  	 	  			hintergrund.setLooping(true);
	  	 	  		}
            	   if(hintergrund!=null && soundOn){
	            		hintergrund.start();
            	   }
            }
            // Narration is rebuilt from szene4a on every resume and, with sprecherOn, starts from
            // the beginning each time.
            if(stimme!=null)stimme.release();
            stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene4a);
            if(sprecherOn){
            	if(stimme!=null){
  	 	  			stimme.setLooping(false);	          		
  	 	  		}
            	if(stimme!=null){
		            stimme.start();
            	}
            	
    			// While narration plays in the scene, the background drops to 10% volume. The
    			// completion listener below restores full volume unless autoPlay turns the page
    			// instead.
    			if(inscene && hintergrund!=null && sprecherOn){
    				hintergrund.setVolume(0.1f, 0.1f);
    			}
            	
            	if(stimme!=null){
		            stimme.setOnCompletionListener(new OnCompletionListener(){

						@Override
						public void onCompletion(MediaPlayer mp) {
							Log.i(toString(),"Erster Text aus");
							Log.i(toString(),"AutoPlay "+autoPlay);
							if(autoPlay){
						    	Message myMsg = gHandler.obtainMessage();
				    			Bundle bundle = new Bundle();
				    	 		bundle.putString("direction", "RIGHT2LEFT");
				    	 		myMsg.setData(bundle);
				    			gHandler.sendMessage(myMsg);
				    		}
							else{
								if(inscene && hintergrund!=null){
									hintergrund.setVolume(1f, 1f);
								}
				    		}
						}
		            	
	            	});
            	}
            }
	    }
	    
	    
	    
	    public void onPause(){
	        super.onPause();

	        // The fields keep their references after release; onResume only tests them for null
	        // and re-creates both players before any use.
	        if(hintergrund!=null)hintergrund.release();
	        if(stimme!=null)stimme.release();

			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
	    }
	    
	    /**
	     * Builds a three-level view tree: a scroll container in the scene layout, a layer inside
	     * it, and the body, mouth and eye images inside that layer. It then opens the curtain and
	     * schedules the animation start.
	     */
	    private void platziereBilder(){
		
	    	placed=true;
	        
			//platziere Hintergrund
			bg = (ImageView) scene
					.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene3));

			//Rahmen für Kleckse, wird gescrollt
			klecksineConScroll= new ContainerView(getActivity());
			// Only this outer container gets the crop offsets and the 0.24/0.27 placement; the
			// layers inside use zero offsets, so cropping is accounted for once.
			PictureTools.placeImage(klecksineConScroll,
					myImages.getBitmap(R.drawable.szene3_klecks1), 0.24f, 0.27f, offsetB, offsetH, hgW,
					hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor); // Scrollcontainer
			
			// Klecksselbst
			layerklecksine=new RelativeLayout(getActivity());
			PictureTools.placeImage(layerklecksine,
					myImages.getBitmap(R.drawable.szene3_klecks1), 0f, 0f, 0, 0, hgW,
					hgH, false, klecksineConScroll, zoomFaktor);

			
			//Platziere Klecksine
			Bitmap klecksine = myImages.getBitmap(R.drawable.bgszene31);
			
			// All eight body frames share the same origin and are measured against bgszene31's
			// size. Only frame 1 is left visible.
			szene3_klecksine0=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine0, myImages.getBitmap(R.drawable.szene3_klecks0), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine0.setVisibility(View.INVISIBLE);
			szene3_klecksine1=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine1, myImages.getBitmap(R.drawable.szene3_klecks1), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine2=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine2, myImages.getBitmap(R.drawable.szene3_klecks2), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine2.setVisibility(View.INVISIBLE);
			szene3_klecksine3=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine3, myImages.getBitmap(R.drawable.szene3_klecks3), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine3.setVisibility(View.INVISIBLE);
			szene3_klecksine4=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine4, myImages.getBitmap(R.drawable.szene3_klecks4), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine4.setVisibility(View.INVISIBLE);
			szene3_klecksine5=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine5, myImages.getBitmap(R.drawable.szene3_klecks5), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine5.setVisibility(View.INVISIBLE);
			szene3_klecksine6=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine6, myImages.getBitmap(R.drawable.szene3_klecks6), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine6.setVisibility(View.INVISIBLE);
			szene3_klecksine7=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecksine7, myImages.getBitmap(R.drawable.szene3_klecks7), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene3_klecksine7.setVisibility(View.INVISIBLE);
			//Platziere Mund
			szene3_klecks_mund=new ImageView(getActivity());
			// Mouth and eyes are added after the body frames at the same origin, starting from
			// frame 1, which the animators then replace by name.
			PictureTools.placeImage(szene3_klecks_mund, myImages.getBitmap(R.drawable.kleckse_klecks_mund1), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			//Platziere Augen
			szene3_klecks_augen=new ImageView(getActivity());
			PictureTools.placeImage(szene3_klecks_augen, myImages.getBitmap(R.drawable.kleckse_klecks_augen1), 0f, 0f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);

			// Vorhang aufmachen
			VorhangAufHandler.sendEmptyMessage(0);

			// Animation verzögert starten
	        Timer aniTimer = new Timer();
			// Fires once on the Timer's own thread after 800 ms. Going through aniStartHandler
			// moves the start onto that handler's thread.
			aniTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);
			
	    }

	    final Handler aniStartHandler = new Scene4AniStartHandler(this);

		final Handler aniStopHandler = new Scene4AniStopHandler(this);

		final Handler firstSwipeHandler = new Scene4FirstSwipeHandler(this);
	    

		
		/**
		 * Runs on a background thread until Augen_run is false, posting one eye change every 1200
		 * ms. At each post the counter reads 1, 2, 1, 1, 2, 1, 1 and so on. After 2 it counts down
		 * to 1, the next pass clears Augen_count without moving, and the pass after that counts up
		 * again.
		 */
		class DrawableAnimatorAugen extends AsyncTask<String, Void, Void> {
	        @Override
	        protected Void doInBackground(String... urls) {
	        	

		          long startTime = System.currentTimeMillis();
		          long timeDiff=0;

        	  	currentPicAugen = 1;
	        	Log.d(this.toString(), "DrawableAnimator Augen startet mi current pic"+currentPicAugen);
	            while(Augen_run){


	    	          startTime = System.currentTimeMillis();
	    	          timeDiff=0; 
	    	            
	                	// aktives Warten bis 1200 ms vergangen sind
	                	while(timeDiff<1200) 
	                	{ 
	                		timeDiff=System.currentTimeMillis()-startTime; 
	                	} 
	            	
    		        pictureChangeHandlerAugen.sendEmptyMessage(0);
    		        //bestimme ob Bild um eins erhöht oder verringert werden soll	
	            	
    		        if(currentPicAugen==2){
    		        	Augen_count=true;
    		        }
    		        
    		        if(!Augen_count) currentPicAugen++;

    		        if(currentPicAugen==1){
    		        	Augen_count=false;
    		        }
    		        
    		        if(Augen_count){
    		        	currentPicAugen--;
    		        }
  	            }
				return null;
	        }
	    }
		
		/**
		 * Same stepping as the eye animator, but over 1..3 every 100 ms. At each post the counter
		 * reads 1, 2, 3, 2, 1, 1, 2, 3, so frame 1 is held for two ticks at each turn.
		 */
		class DrawableAnimatorMund extends AsyncTask<String, Void, Void> {
	        @Override
	        protected Void doInBackground(String... urls) {
	        	

		          long startTime = System.currentTimeMillis();
		          long timeDiff=0;

        	  	currentPicMund = 1;
	        	Log.d(this.toString(), "DrawableAnimator Mund startet mi current pic"+currentPicMund);
	            while(Mund_run){


	    	          startTime = System.currentTimeMillis();
	    	          timeDiff=0; 
	    	            
	                	// aktives Warten bis 100 ms vergangen sind
	                	while(timeDiff<100) 
	                	{ 
	                		timeDiff=System.currentTimeMillis()-startTime; 
	                	} 
	            	
    		        pictureChangeHandlerMund.sendEmptyMessage(0);
    		        //bestimme ob Bild um eins erhöht oder verringert werden soll	
	            	
    		        if(currentPicMund==3){
    		        	Mund_count=true;
    		        }
    		        
    		        if(!Mund_count) currentPicMund++;

    		        if(currentPicMund==1){
    		        	Mund_count=false;
    		        }
    		        
    		        if(Mund_count){
    		        	currentPicMund--;
    		        }
  	            }
				return null;
	        }
	    }


	}
}
