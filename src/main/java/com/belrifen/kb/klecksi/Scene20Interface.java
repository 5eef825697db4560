/*
 * Shows one illustrated scene with a text drawer, looping background music and a narration clip.
 * In onCreateView the background bitmap is scaled to cover the w×h area, and the resulting zoom
 * and offsets are stored. In onStart those values are used once to place three before/after image
 * pairs over the background. Sound, narration and auto-play switches arrive as Messages whose
 * Bundle holds "switch" = "ON" or anything else. When narration ends with autoPlay set, a
 * "RIGHT2LEFT" direction message goes to gHandler. onPause releases both MediaPlayers and onResume
 * creates new ones, so players last only from resume to pause.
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

public interface Scene20Interface {

	public class Scene20 extends Fragment  {
		
		/**
		 * Target area in pixels, set only by the argument constructor; the background is scaled so
		 * it covers at least this size.
		 */
		int w;
		int h;

	    /**
	     * Looping music player. It is replaced in onResume and released in onPause, and the
	     * reference is never cleared after release.
	     */
	    MediaPlayer hintergrund;
	    MediaPlayer stimme;
	   
	  
	    boolean drueck=true;
	    boolean autoPlay=false;
	    
	    boolean soundOn = true;           
	    boolean sprecherOn = true;	
	    
	    /**
	     * Gates every volume change on the music; nothing shown here sets it to false.
	     */
	    boolean inscene=true;
	    
	    Button textbutton;    
	       
	   	    
	    RelativeLayout layererster;
	    RelativeLayout layerzweiter;
	    RelativeLayout layerdritter;
	  
	    
	    ImageView bg;
	      
	    ImageView szene20_erster_vorher;   
	    ImageView szene20_erster_nachher;
	    
	    ImageView szene20_zweiter_vorher;   
	    ImageView szene20_zweiter_nachher;
	    
	    ImageView szene20_dritter_vorher;   
	    ImageView szene20_dritter_nachher;
	 
	    ImageView textalarm;
	    
	    SlidingDrawer textDrawer;

	    
	    SoundManager mSoundManager;
	
		ImageManager myImages;
		View scene;
		
		//Scrollzeugs
		float hgW;
		float hgH;
		/**
		 * Half of the scaled background's overflow beyond h (offsetH) and w (offsetB), passed to
		 * placeImage so that positions are computed against the centred background.
		 */
		int offsetH;
		int offsetB;
		/**
		 * Scaled background width as a percentage of the bitmap's own width, e.g. 125 when a
		 * 1024-pixel-wide bitmap is shown 1280 pixels wide.
		 */
		float zoomFaktor;
		/**
		 * Makes platziereBilder run at most once per fragment instance, even though onStart is
		 * called again after every stop.
		 */
		boolean placed=false;
				
		ContainerView ersterConScroll;
		boolean erster=false;
		
		ContainerView zweiterConScroll;
		boolean zweiter=false;
		
		ContainerView dritterConScroll;
		boolean dritter=false;
		
	    final static String PACKAGE = "com.belrifen.kb.klecksi";
		   	   
	    /**
	     * With "ON", starts narration, lowers the music to 10 %, and installs a completion
	     * listener that restores full volume. This replaces any earlier listener, including the
	     * auto-play one. Any other value only pauses the narration if it is playing. Each message
	     * must carry a "switch" entry, because getSerializable's result is dereferenced directly.
	     */
	    public final Handler sprecherHandler = new Handler() { 
	        @Override 
	        public void handleMessage(Message msg) { 
	                    Bundle b = msg.getData(); 
	                    Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
	                    if(b.getSerializable("switch").equals("ON")){
	        				sprecherOn=true;
	        	            if(stimme!=null)stimme.start();
	        	            // The second sprecherOn check is always true here; in effect, the
	        	            // music is lowered only while inscene is set and a player exists.
	        	            if(inscene && hintergrund!=null && sprecherOn)hintergrund.setVolume(0.1f,0.1f);
	        	            if(stimme!=null)stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){  	
	    	            		@Override
	    	        			public void onCompletion(MediaPlayer mp) {
	    	            			if(inscene && hintergrund!=null)hintergrund.setVolume(1,1);
	    	        			}       	
	        	            });
	                    }else{
	        				sprecherOn=false;
	        				if(stimme!=null && stimme.isPlaying()) stimme.pause();
	                        
	                    }
	        } 
	    }; 
	   
	/**
	 * With "ON", restarts the music and sets soundOn. Otherwise it stops all SoundManager effects
	 * and pauses the music; the drawer effects check soundOn before playing.
	 */
	public final Handler tonHandler = new Handler() { 
	    @Override 
	    public void handleMessage(Message msg) { 
	                Bundle b = msg.getData(); 
	                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
	                if(b.getSerializable("switch").equals("ON")){
	    				if(hintergrund!=null)hintergrund.start();
	    				soundOn=true;
	                }else{
	    				soundOn=false;
	                    mSoundManager.stopAllSounds();
	                    if(hintergrund!=null && hintergrund.isPlaying())hintergrund.pause();
	                    
	                }
	    } 
	}; 
	/**
	 * Receives the "direction" messages that turn the page when auto-play finishes the narration.
	 */
	Handler gHandler;
	/**
	 * With "ON", forces narration on, installs a listener that either sends "RIGHT2LEFT" to
	 * gHandler or restores the music volume, and starts narration if it is idle. stimme is not
	 * null-checked, so it must already exist. "OFF" only clears autoPlay. The installed listener
	 * reads autoPlay when the narration completes, so it then restores the volume instead of
	 * turning the page.
	 */
	public final Handler autoPlayHandler = new Handler() { 
	    @Override 
	    public void handleMessage(Message msg) { 
	                Bundle b = msg.getData(); 
	                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
	                if(b.getSerializable("switch").equals("ON")){
	    				autoPlay=true;
	    				sprecherOn=true;
	    				stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){  
   		    		      public void onCompletion(MediaPlayer mp) {
   		    		    	Log.i(this.toString(), "Erster Text aus");
   		    		    	Log.i(this.toString(), "AutoPlay " + autoPlay);
   		    		    	  //Geht automatisch weiter
   		    				if(autoPlay){
   		    					// Obtaining the message from gHandler makes gHandler its target,
   		    					// so sendMessage delivers it there.
   		    					Message msg = gHandler.obtainMessage();
   		    					Bundle b = new Bundle();
   		    				
   		    					b.putString("direction", "RIGHT2LEFT");
   		    				    msg.setData(b);
   		    				    gHandler.sendMessage(msg);
   		    					}else{
   		            	          //Hintergrund
   	   	    		    	  if(inscene && hintergrund!=null) hintergrund.setVolume(1,1);
   		    				}		    					    		        
   		    		   }
   		    		});
	    				if(!stimme.isPlaying()) stimme.start();
	    				 //Hintergrund
	    	          if(inscene && hintergrund!=null && sprecherOn)hintergrund.setVolume(0.1f,0.1f);
	                }else{
	    				autoPlay=false;
	                }
	    } 
	}; 
	  

		  public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}


		Handler VorhangAufHandler;
		  
		  // Android legt das Fragment nach einer Drehung hiermit neu an
		  public Scene20() {}

		  /**
		   * Stores the screen size, the initial switch states, and the handlers for gestures and
		   * for the curtain signal sent at the end of platziereBilder.
		   */
		  public Scene20(int w, int h, Handler gestureHandler,  Handler vorhangaufhandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			  this.w=w;
			  this.h=h;			 
				this.autoPlay=autoPlay;			
				this.soundOn=soundOn;			
				this.sprecherOn=sprecherOn;
				gHandler=gestureHandler;
				VorhangAufHandler=vorhangaufhandler;
		  }
		  
		  
		  
		  
		      	    
	  public Handler getAniStopHandler() {
			return aniStopHandler;
		}

	 /**
	  * Each handler is built with this fragment. aniStartHandler is triggered 800 ms after the
	  * images are placed.
	  */
	 final Handler aniStartHandler = new Scene20AniStartHandler(this);
	 final Handler aniStopHandler = new Scene20AniStopHandler(this);
	 final Handler firstSwipeHandler = new Scene20FirstSwipeHandler(this);
		
		
		
		/**
		 * Creates players only when they are missing. onResume, which runs after this, replaces
		 * them anyway.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			    
			myImages=new ImageManager(getActivity());    
		
			// Only this bitmap's size is used here; platziereBilder loads it again to display it.
			Bitmap hg=myImages.getBitmap(R.drawable.bgszene17);
			hgW=hg.getWidth();
			hgH=hg.getHeight();
			       
			// Scales to the full width first, then falls back to the full height if the image
			// would be too short. Example: a 1024×768 bitmap on a 1280×800 screen gives realHeight
			// 960, so zoom is 125, offsetH is 80 and offsetB is 0.
			float realWidth = w;
	        float realHeight = ((float)hg.getHeight() / (float)hg.getWidth()) * realWidth;
	             
	     
	     // Example: a 2048×768 bitmap at width 1280 is only 480 high, so height becomes 800 and
	     // width becomes about 2133.3, which gives a zoom of about 104.17.
	     if(realHeight<h){
	            realHeight=h;
	            realWidth  = ((float)hg.getWidth() / (float)hg.getHeight()) * realHeight;        
	     }
	             
	     zoomFaktor = (100f/(float)hg.getWidth())*realWidth;
	     
	     Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
	             
	     // The cast applies before the division, so the result is truncated and then
	     // integer-divided. For example, an overflow of 853.3 becomes 853, then 426.
	     offsetH=(int) (realHeight-h)/2;
	     offsetB=(int) (realWidth-w)/2;
		
			scene = inflater.inflate(R.layout.scene, container, false);
	        Button left=(Button)scene.findViewById(R.id.pageLeft);
	        left.setOnClickListener(new Scene20PageLeftListener(this));
	        
	        Button right=(Button)scene.findViewById(R.id.pageRight);
	        right.setOnClickListener(new Scene20PageRightListener(this));
	        
	        mSoundManager=new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();
	        
	        // The completion listener set here is lost when onResume creates a new narration
	        // player.
	        if (stimme == null){
 	            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene20a);
 	            if(stimme!=null) stimme.setLooping(false);
 	            if(stimme!=null) stimme.setOnCompletionListener(new Scene20SpeechListener(this));
 	        }
	     if (hintergrund == null){
	         hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music3);
	         if(hintergrund!=null)hintergrund.setLooping(true);
	        }
	        
	        
	        
	        textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
	        
	//Drawer
	final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
	    
	    // Opening plays effect 2, switches the handle label, and stops and hides the blinking
	    // hint. The hint is looked up through the activity here, but through the scene view
	    // further below.
	    textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

			
			@Override
			public void onDrawerOpened() {
				if(soundOn) mSoundManager.playSound(2);
				drawerHandler.setText(getResources().getString(R.string.slider_close));
				textalarm=(ImageView) getActivity().findViewById(R.id.textalarm);
		         AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
		         alarmani.stop();
		         textalarm.setVisibility(View.INVISIBLE);
		        
			}
			});
	    
	    // Closing plays effect 3 and restores the handle label; the hint stays hidden.
	    textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
 			
 			@Override
 			public void onDrawerClosed() {
 				if(soundOn) mSoundManager.playSound(3);
 				drawerHandler.setText(getResources().getString(R.string.slider_text));
 				 
 			}
 			});
	    
	    //TEXT
	   		Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
	   		
	   		TextView textszene1 = (TextView) scene.findViewById(R.id.text);
	   		textszene1.setTypeface(tf_bc);
	       	Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
	       	textbutton=(Button) scene.findViewById(R.id.handleBtn);
	       	textbutton.setTypeface(tf_dr);   
	       	textbutton.setTextSize(20);
	      	
	       	// The scene text is an HTML string resource, so its markup is rendered as spans.
	       	Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene20a));
	       	textszene1.setText(marked_upText);
			      	
	       	textalarm=(ImageView) scene.findViewById(R.id.textalarm);
	          
	         // The blinking background is started through a Runnable posted to the view instead of
	         // directly here.
	         textalarm.setBackgroundResource(R.anim.buttonbg);
	         AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
	         textalarm.post(new AnimStarter(buttonBg));
	        textalarm.setVisibility(View.VISIBLE);
			      	
			return scene;
		}
		
	
		@Override
		public void onStart(){
		    super.onStart();
		    Log.i(this.toString(), "onSTART");
		    Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
			// Heap use is logged before and after placement to show the memory cost of the scene
			// bitmaps.
			if(!placed) platziereBilder();
		    Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
		    
		    
		}  
		
		@Override
		public void onStop(){
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);			
			
		  }
		
		/**
		 * Effect IDs 1 to 6 are the keys for playSound. In this class only 2 (drawer open) and 3
		 * (drawer close) are played.
		 */
		private void loadSounds(){
	    	mSoundManager.addSound(1, R.raw.turnpage);
	    	mSoundManager.addSound(2, R.raw.draweropen);
	    	mSoundManager.addSound(3, R.raw.drawerclose);
	    	mSoundManager.addSound(4, R.raw.malklecks4);
	    	mSoundManager.addSound(5, R.raw.malklecks6);
	    	mSoundManager.addSound(6, R.raw.malklecks2);
	    
	 }
		
		
		/**
		 * After onPause the released player references are still set, so the music is released and
		 * rebuilt here. It starts only if soundOn is set. The narration is rebuilt every time,
		 * which makes it start from the beginning. The narration starts only when sprecherOn is
		 * set, and only then does it get the auto-play completion listener; otherwise it has none
		 * until a handler installs one.
		 */
		@Override
	    public void onResume() {
			super.onResume();        
		
	
		       
			    if (hintergrund != null){
		        	hintergrund.release();
		        	hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music3);
		        	if(hintergrund!=null)hintergrund.setLooping(true);
		        if(hintergrund!=null && soundOn) hintergrund.start();
		           }
		        
		        if(stimme!=null) stimme.release();
		        stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene20a);
		        if (sprecherOn){
		        if(stimme!=null) stimme.setLooping(false);
		        if(stimme!=null) stimme.start();
		        //Hintergrund
		          if(inscene && hintergrund!=null && sprecherOn)hintergrund.setVolume(0.1f,0.1f);
		          if(stimme!=null) stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){  
		          		
		    		      public void onCompletion(MediaPlayer mp) {
		    		    	  Log.i(this.toString(), "Erster Text aus");
				    		    	Log.i(this.toString(), "AutoPlay " + autoPlay);
				    		    	  //Geht automatisch weiter
				    				if(autoPlay){
				    					// This uses the same page-turn message as autoPlayHandler,
				    					// so finishing the narration behaves the same whether
				    					// auto-play was on at resume or switched on later.
				    					Message msg = gHandler.obtainMessage();
				    					Bundle b = new Bundle();
				    				
				    					b.putString("direction", "RIGHT2LEFT");
				    				    msg.setData(b);
				    				    gHandler.sendMessage(msg);
				    					}else{
				            	          //Hintergrund
				    						  if(inscene && hintergrund!=null) hintergrund.setVolume(1,1);
				    				}		    					    		        
		    		   }
		    		});
		        }
		        		        	    
		     }   
	        
	    
		   /**
		    * Releases both players but leaves the fields set, which is what lets onResume's null
		    * checks see a previous player. It also stops all short effects.
		    */
		   @Override
		   public void onPause() {
		        
		        super.onPause();
		        if (hintergrund != null){
		        	hintergrund.release();
		        }        
		        if (stimme != null){
		        	stimme.release();
		        }  
		        Log.d(this.toString(), "CLEAN UP SOUND");
		        mSoundManager.stopAllSounds();	       
		    }   
		   
		   
		   /**
		    * For each of three figures, builds a ContainerView at a relative position on the
		    * background, a layer inside it, and a stacked before/after pair at the figure's own
		    * bitmap size. The "after" image starts hidden. Afterwards it signals the curtain
		    * handler and schedules the animation start.
		    */
		   private void platziereBilder(){

			   placed=true;
			   
			    bg= (ImageView) scene.findViewById(R.id.szeneBg);			    
			   
			   bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene17));
			   
			 

				
				//Erster
					   
			    ersterConScroll = new ContainerView(getActivity());		  
			    // Each container uses the background's size and offsets, so its position scales
			    // and shifts together with the background.
			    PictureTools.placeImage(ersterConScroll, myImages.getBitmap(R.drawable.szene18_erster_vorher), 0.11093f, 0.58269f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
							
				layererster = new RelativeLayout(getActivity());		  
				PictureTools.placeImage(layererster, myImages.getBitmap(R.drawable.szene18_erster_vorher), 0, 0, 0, 0, hgW, hgH, false, ersterConScroll, zoomFaktor);
						    
				//Vorher
				Bitmap erster = myImages.getBitmap(R.drawable.szene18_erster_vorher);
			    szene20_erster_vorher = new ImageView(getActivity());	
				// The pair is sized from the "before" bitmap, and the "after" image reuses that
				// size so the two overlap exactly.
				PictureTools.placeImage(szene20_erster_vorher, myImages.getBitmap(R.drawable.szene18_erster_vorher), 0, 0,0,0, erster.getWidth(), erster.getHeight(), true, layererster, zoomFaktor);
							
				//Nachher
				szene20_erster_nachher = new ImageView(getActivity());	
				PictureTools.placeImage(szene20_erster_nachher, myImages.getBitmap(R.drawable.szene18_erster_nachher), 0, 0,0,0, erster.getWidth(), erster.getHeight(), true, layererster, zoomFaktor);
				// Only the "before" image is visible at first.
				szene20_erster_nachher.setVisibility(View.INVISIBLE);
				
				
				
				
				
				//Zweiter
					   
			    zweiterConScroll = new ContainerView(getActivity());		  
			    PictureTools.placeImage(zweiterConScroll, myImages.getBitmap(R.drawable.szene18_zweiter_vorher), 0.38984f, 0.5684f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
							
				layerzweiter = new RelativeLayout(getActivity());		  
				PictureTools.placeImage(layerzweiter, myImages.getBitmap(R.drawable.szene18_zweiter_vorher), 0, 0, 0, 0, hgW, hgH, false, zweiterConScroll, zoomFaktor);
						    
				//Vorher
				Bitmap zweiter = myImages.getBitmap(R.drawable.szene18_zweiter_vorher);
			    szene20_zweiter_vorher = new ImageView(getActivity());	
				PictureTools.placeImage(szene20_zweiter_vorher, myImages.getBitmap(R.drawable.szene18_zweiter_vorher), 0, 0,0,0, zweiter.getWidth(), zweiter.getHeight(), true, layerzweiter, zoomFaktor);
							
				//Nachher
				szene20_zweiter_nachher = new ImageView(getActivity());	
				PictureTools.placeImage(szene20_zweiter_nachher, myImages.getBitmap(R.drawable.szene18_zweiter_nachher), 0, 0,0,0, zweiter.getWidth(), zweiter.getHeight(), true, layerzweiter, zoomFaktor);
				szene20_zweiter_nachher.setVisibility(View.INVISIBLE);
				
				
				
				
				//Dritter
				   
			    dritterConScroll = new ContainerView(getActivity());		  
			    PictureTools.placeImage(dritterConScroll, myImages.getBitmap(R.drawable.szene18_dritter_vorher), 0.66328f, 0.5093f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
							
				layerdritter = new RelativeLayout(getActivity());		  
				PictureTools.placeImage(layerdritter, myImages.getBitmap(R.drawable.szene18_dritter_vorher), 0, 0, 0, 0, hgW, hgH, false, dritterConScroll, zoomFaktor);
						    
				//Vorher
				Bitmap dritter = myImages.getBitmap(R.drawable.szene18_dritter_vorher);
			    szene20_dritter_vorher = new ImageView(getActivity());	
				PictureTools.placeImage(szene20_dritter_vorher, myImages.getBitmap(R.drawable.szene18_dritter_vorher), 0, 0,0,0, dritter.getWidth(), dritter.getHeight(), true, layerdritter, zoomFaktor);
							
				//Nachher
				szene20_dritter_nachher = new ImageView(getActivity());	
				PictureTools.placeImage(szene20_dritter_nachher, myImages.getBitmap(R.drawable.szene18_dritter_nachher), 0, 0,0,0, dritter.getWidth(), dritter.getHeight(), true, layerdritter, zoomFaktor);
				szene20_dritter_nachher.setVisibility(View.INVISIBLE);
				
				//Vorhang auf
			    VorhangAufHandler.sendEmptyMessage(0);
			    
				//Animationen und Clicklistener
			    Timer aniTimer = new Timer(); 
		        // The TimerTask runs on the Timer's own thread, so it only sends a message and
		        // aniStartHandler does the work on its own thread.
		        aniTimer.schedule(new TimerTask() {
		                 @Override
		                 public void run() {
		                	 aniStartHandler.sendEmptyMessage(0);
		                 }        
		        },800); // delay in milliseconds
			   }   	 
			   
			   
		   }
}
