/*
 * Shows one scene of a picture book as an Android support Fragment. onCreateView measures a
 * background bitmap to fit it to the screen, wires the page buttons and a sliding text drawer, and
 * creates a looping background track and a narration clip. onStart places the layered images once,
 * tells the host to open the curtain and, 800 ms later, triggers the start animation. Public
 * handlers toggle narration, background sound and autoplay through shared flags that the media
 * listeners read when they fire. onResume recreates both MediaPlayers after onPause has released
 * them.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds nothing but the nested fragment class.
 */
public interface Scene17Interface {

	
	/**
	 * A page fragment whose screen size, host handlers and initial switches come through the
	 * second constructor.
	 */
	public static class Scene17 extends Fragment {					

		static final String PACKAGE = "com.belrifen.kb.klecksi";
		
		View scene;
		/**
		 * These flags are shared by the handlers and completion listeners, which read them when
		 * they fire rather than when they are registered; placed makes platziereBilder run only
		 * once per instance.
		 */
		boolean drueck=true, autoPlay = false, soundOn = true, sprecherOn = true, inscene = true, placed = false;
		/**
		 * w and h are the screen size passed to the constructor; offsetH and offsetB are filled in
		 * onCreateView with half of how far the scaled background overshoots the screen.
		 */
		int w, h, offsetH , offsetB;
		/**
		 * hgW and hgH hold the measured background bitmap size, and zoomFaktor is the scaled width
		 * as a percentage of the bitmap width.
		 */
		float hgW , hgH , zoomFaktor;
		ImageManager myImages;	
		/**
		 * hintergrund loops the circus background and stimme plays the spoken text; onPause
		 * releases both and onResume builds new ones.
		 */
		MediaPlayer hintergrund, stimme;
		ImageView bg, szene17_explo, szene1_klecksine0 , szene1_klecksine1 , szene1_klecksine2 , szene1_klecksine3 , szene1_klecksine4 , szene1_klecksine5 , szene1_klecksine6 , szene1_klecksine7 , szene1_klecksine_augen , szene1_klecksine_mund, textalarm ;
		RelativeLayout layerexplo, layerklecksine;
		ContainerView  exploConScroll, klecksineConScroll;		
		SlidingDrawer textDrawer;
		Button textbutton;
		SoundManager mSoundManager;
		
		/**
		 * gHandler receives "direction" messages for page turns; VorhangAufHandler gets an empty
		 * message once the images are placed.
		 */
		Handler gHandler, VorhangAufHandler;
		
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene17() {}

		/**
		 * Through the no-argument constructor, w and h stay 0 and both host handlers stay null, so
		 * only this constructor yields a usable scene.
		 */
		public Scene17(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn){
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}
		
		
		/*----------------------------------------------
		 * Handlers
		 *---------------------------------------------- */
		public Handler getAniStopHandler(){
			return aniStopHandler;
		}
		
		public Handler getFirstSwipeHandler(){
			return firstSwipeHandler;
		}
		
			
		// HANDLER FUER TEXTVORLESEN-BUTTON
		public final Handler sprecherHandler = new Handler(){
            // The message must carry a "switch" value; "ON" resumes narration and lowers the
            // background to 20 % while it speaks, and any other value pauses it.
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();	            
                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
                if(b.getSerializable("switch").equals("ON")){
                	sprecherOn = true;                    		
                	if(stimme != null) stimme.start();
                	if(inscene && hintergrund != null && sprecherOn) hintergrund.setVolume(0.2f, 0.2f);
                	// Setting this listener replaces the one from onCreateView or onResume, so
                	// after this toggle the end of narration only restores full background volume
                	// and no longer sends a page turn.
                	if(stimme != null)
                		stimme.setOnCompletionListener(new OnCompletionListener(){
			 				@Override
							public void onCompletion(MediaPlayer arg0) {
								if(inscene && hintergrund != null) hintergrund.setVolume(1, 1); 
			 				
							}
                	});
                }
                else{
                	sprecherOn = false;
                	// Pausing keeps the playback position, so a later "ON" continues the sentence
                	// rather than restarting it.
                	if(stimme != null && stimme.isPlaying()) stimme.pause();
                }
            }            
		};
		
		
		//HANDLER FUER ZIRKUS-BUTTON
		public final Handler tonHandler = new Handler(){
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();
                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
                // "ON" resumes the looping track from where it was paused; any other value
                // silences both the track and every SoundManager effect.
                if(b.getSerializable("switch").equals("ON")){
                	if(hintergrund != null) hintergrund.start(); 
                	soundOn = true;   
                }
                else{ 	  
                	soundOn = false;
                	mSoundManager.stopAllSounds();
                	 if(hintergrund!=null && hintergrund.isPlaying()) hintergrund.pause();
                }
            }
		};
		
		
		//HANDLER FUER AUTOPLAY-BUTTON
		public final Handler autoPlayHandler = new Handler(){
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
				
				// Turning autoplay on also switches narration on and installs a listener that,
				// when the clip ends, sends "RIGHT2LEFT" to gHandler if autoPlay is still true at
				// that moment; turning it off before the clip ends therefore prevents the page
				// turn.
				if(b.getSerializable("switch").equals("ON")){
					autoPlay = true;
					sprecherOn = true;
				 	
					// Unlike the other handlers, this branch uses stimme without a null check, so
					// stimme must exist when this message arrives.
					stimme.setOnCompletionListener(new OnCompletionListener(){
			 			@Override
						public void onCompletion(MediaPlayer arg0) {
			 			    Log.i(this.toString(), "Erster Text aus");
			 			    Log.i(this.toString(), "AutoPlay " + autoPlay);
			 			    if(autoPlay){
			 			    	Message msg = gHandler.obtainMessage();
	        					Bundle b = new Bundle();
	        					b.putString("direction","RIGHT2LEFT");
	        					msg.setData(b);
	        					gHandler.sendMessage(msg);
			 			    }
			 			    else{
			 			    	if(inscene && hintergrund != null) hintergrund.setVolume(1, 1);  
			 			    }			 			    
						}
					});	
					// The clip starts only when it is not already running, so an ongoing sentence
					// keeps its position.
					if(!stimme.isPlaying())stimme.start();
					if(inscene && hintergrund != null && sprecherOn) hintergrund.setVolume(0.2f, 0.2f); 
				}	
				else{
					autoPlay = false; 
				}
			}
			};
		
		
		/**
		 * The three animation handlers receive this fragment so they can act on its fields.
		 */
		final Handler aniStartHandler = new Scene17AniStartHandler(this);
		
		final Handler aniStopHandler = new Scene17AniStopHandler(this);
		 
    	 
		final Handler firstSwipeHandler = new Scene17FirstSwipeHandler(this);
		
		
		/*----------------------------------------------
		 * LIFECYCLE *
		 *---------------------------------------------- */
		
		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			
			// Bild zur Datenspartung der Bilddaten
			myImages = new ImageManager(getActivity());
			// This bitmap is only measured here to derive the scaling; the displayed background is
			// set in platziereBilder.
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();
			
			//ZOOM UND OFFSET BERECHNEN FÜR MÖGLICHST AUSGEBEN DES BILDES AUF UNTERSCHIEDLICHEN DISPLAYS		
			float realWidth = w;
			// Scale to screen width first and switch to fitting the height if the picture would be
			// too short; e.g. a 2000x1000 bitmap on a 1280x800 screen gives 640, which is below
			// 800, so the height becomes 800 and the width 1600.
			float realHeight = (float)hg.getHeight()/(float)hg.getWidth() * realWidth;
			
			if(realHeight < h) {
				realHeight = h;
				realWidth = (float)hg.getWidth()/(float)hg.getHeight() * realHeight;
			}	
			
			// Continuing the example: 100/2000 * 1600 = 80, and offsets are (800-800)/2 = 0 and
			// (1600-1280)/2 = 160, so the image is centred with its overflow cut equally on both
			// sides.
			zoomFaktor = (100f/(float) hg.getWidth()) * realWidth;
			Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
			// The cast applies to the difference, then integer division by 2 truncates, so an odd
			// overshoot of 7 pixels gives 3.
			offsetH = (int)(realHeight - h) / 2;
			offsetB = (int)(realWidth - w) / 2;
			
			
			// Layout laden
			scene = inflater.inflate(R.layout.scene, container, false);
			
			// FALLUNTERSCHEIDUNG AM BACKARROW-BUTTON
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			// The page listeners get this fragment so they can read its flags and players when a
			// button is pressed.
			left.setOnClickListener(new Scene17PageLeftListener(this));
			
			// FALLUNTERSCHEIDUNG AM FORWARDARROW-BUTTON
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene17PageRightListener(this));	
			
			// SOUND PREPARATION						
			mSoundManager = new SoundManager();
            // initSounds must run before loadSounds, because addSound registers its effects on the
            // initialised SoundManager.
            mSoundManager.initSounds(getActivity().getBaseContext());               
            loadSounds();				
			
			// Text-Sprecherschnipsel laden 
			if(stimme == null){
						stimme  = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene17a); 
						if(stimme !=null){
								stimme.setLooping(false);
								// This first completion listener stays in effect only until
								// onResume or one of the handlers replaces it.
								stimme.setOnCompletionListener(new Scene17SpeechListener(this));
						}
			}
			
			// The background sound
			if(hintergrund == null){
				   hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.zirkus);
				   if(hintergrund != null) hintergrund.setLooping(true);
			}
			
			// Slider für die Buch-Texte laden
			textDrawer = (SlidingDrawer)scene.findViewById(R.id.textDrawer);
			// This is the same handle button later stored in textbutton; both names refer to
			// R.id.handleBtn.
			final Button drawerHandler = (Button)scene.findViewById(R.id.handleBtn);
		
			textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener(){
				public void onDrawerOpened() {
					
					if(soundOn){ 
						// Id 2 is the drawer-open effect registered in loadSounds, and it plays
						// only while background sound is switched on.
						mSoundManager.playSound(2);
					}						
					drawerHandler.setText(getResources().getString(R.string.slider_close));
							
					// ANIMATION FüR PEOPLE-SYMBOL AUF DRAWER kommt weg
					textalarm = (ImageView)getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani =(AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}  	  
			});
	
			textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener(){
				public void onDrawerClosed() {
					if(soundOn){
						// Id 3 is the drawer-close effect from loadSounds.
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}  	
			});
			
			// fonts für slider
		    Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
		    TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);	
						
			// robotoslabboldfonts für slider								    
		    Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			// The single-argument setTextSize uses scaled pixels, so the label follows the user's
			// font size setting.
			textbutton.setTextSize(20);
			// The scene text resource contains HTML markup, which fromHtml turns into styled spans
			// for the TextView.
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene17a));
			textszene1.setText(marked_upText);
			
			// TEXTVORLESEN-ANIMATION START
			textalarm = (ImageView)scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg =(AnimationDrawable) textalarm.getBackground();
			// Starting is posted to the view's message queue, so AnimStarter receives buttonBg and
			// runs later on the UI thread instead of during view creation.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
			
			return scene;
		}
		
		@Override
		public void onStart(){
			super.onStart();
			Log.i(this.toString(), "onSTART");
			// Native heap is logged before and after placing the images to show how much the
			// bitmaps take.
			Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
			
			// onStart runs again after every stop, but the placed flag keeps the views from being
			// added a second time.
			if(!placed) platziereBilder();
			
			Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());	
		}
		
		@Override
		public void onStop(){
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);			
		}
		
	    private void loadSounds() {
           // The ids given here are the ones playSound uses; the drawer listeners rely on 2 and 3.
           mSoundManager.addSound(1, R.raw.turnpage);	
           mSoundManager.addSound(2, R.raw.draweropen);
           mSoundManager.addSound(3, R.raw.drawerclose);
           mSoundManager.addSound(4, R.raw.textszene17_1);
	    }
		
		@Override
	    public void onResume() {
		    super.onResume();
		       
		    	       // ZIRKUSGERÄUSCHE 
				       if(hintergrund != null){
							   // onPause has already released this player but left the field
							   // non-null, so a non-null field here means a new player must be
							   // created; it restarts only when sound is on.
							   hintergrund.release();
							   hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.zirkus);
						       if(hintergrund != null) hintergrund.setLooping(true);
						       if(hintergrund != null && soundOn) hintergrund.start();
				       }
				       
				       // TEXT-SPRECHER
				       if(stimme != null) stimme.release();
				       // The narration is always recreated, but it plays, lowers the background
				       // and gets the autoplay listener only when narration is switched on.
				       stimme  = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene17a); 
				       if(sprecherOn){		    	   
				       		if(stimme !=null) stimme.setLooping(false);
				       		if(stimme !=null) stimme.start();	
				       		if(inscene && hintergrund != null && sprecherOn) hintergrund.setVolume(0.2f, 0.2f); 
				       		if(stimme !=null){ 
				      	  		stimme.setOnCompletionListener(new OnCompletionListener(){
				      	  			@Override
				      	  			public void onCompletion(MediaPlayer arg0) {
				      	  			    Log.i(this.toString(), "Erster Text aus");
				      	  			    Log.i(this.toString(), "AutoPlay " + autoPlay);
				      	  			    // Same autoplay decision as in autoPlayHandler: page
				      	  			    // forward via gHandler, otherwise bring the background
				      	  			    // back to full volume.
				      	  			    if(autoPlay){
					      	  			    Message msg = gHandler.obtainMessage();
											Bundle b = new Bundle();
											b.putString("direction","RIGHT2LEFT");
											msg.setData(b);
											gHandler.sendMessage(msg);
				      	  			    }				      	  			   
				      	  			    else{
				      	  			    	if(inscene && hintergrund != null) hintergrund.setVolume(1, 1);  
				      	  			    }			      	  			    
				      	  			}
				      	  		});
				       		}
				       	}
		 }
		
		@Override
		public void onPause(){
			super.onPause();
			
			// SOUND: die im Loop laufenden MediaPlayers freigeben
			if(hintergrund!=null) hintergrund.release();
			if(stimme!=null) stimme.release();
			Log.d(this.toString(), "CLEAN UP SOUND");
			
			// SOUND: ausnahmslos alle Soundeffekte stoppen bzw. ihre mediaplayers stoppen
			mSoundManager.stopAllSounds();
		}	
		

		/*----------------------------------------------
		 * Bilder auf der Scene platzieren
		 *---------------------------------------------- */
		private void platziereBilder(){
			
			// Set before any placement, so later onStart calls skip this method.
			this.placed = true;			

			// BACKGROUND
			bg = (ImageView)scene.findViewById(R.id.szeneBg);
			// The shown background is bgszene15, while scaling was computed from bgszene17.
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene15));
			
			// PLACEMENT VON EXPLOSION
			exploConScroll = new ContainerView(getActivity());
			// The explosion is nested three deep: a ContainerView in the R.id.bg layout using the
			// screen offsets, a RelativeLayout inside it, and the ImageView inside that, which
			// starts hidden.
			PictureTools.placeImage(exploConScroll, myImages.getBitmap(R.drawable.bgszene16), 0, 0, offsetB, offsetH, hgW , hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerexplo = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerexplo, myImages.getBitmap(R.drawable.bgszene16), 0, 0, 0, 0, hgW , hgH, false, exploConScroll, zoomFaktor);
			Bitmap explo = myImages.getBitmap(R.drawable.bgszene16);
			
			szene17_explo = new ImageView(getActivity());
			PictureTools.placeImage(szene17_explo, myImages.getBitmap(R.drawable.bgszene16), 0, 0, 0, 0, explo.getWidth(), explo.getHeight(), true, layerexplo, zoomFaktor);
			szene17_explo.setVisibility(View.INVISIBLE);
			
			// PLACEMENT von KLECKSINE
			klecksineConScroll = new ContainerView(getActivity());
			// Klecksine uses the same three-level nesting as the explosion, but at the position
			// arguments 0.3f and 0.2f.
			PictureTools.placeImage(klecksineConScroll, myImages.getBitmap(R.drawable.szene1_klecksi1), 0.3f, 0.2f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerklecksine = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene1_klecksi1), 0, 0, 0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);
						
			// Every frame is sized from this one bitmap, so all frames, eyes and mouth cover
			// exactly the same area and can be swapped in place.
			Bitmap klecksine = myImages.getBitmap(R.drawable.szene1_klecksi1);
			// Frames 0 to 7 start hidden, leaving the start and stop handlers to show them; eyes
			// and mouth are placed visible.
			szene1_klecksine0 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine0, myImages.getBitmap(R.drawable.szene1_klecksi0), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine0.setVisibility(View.INVISIBLE);
			
			szene1_klecksine1 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine1, myImages.getBitmap(R.drawable.szene1_klecksi1), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine1.setVisibility(View.INVISIBLE);

			szene1_klecksine2 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine2, myImages.getBitmap(R.drawable.szene1_klecksi2), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine2.setVisibility(View.INVISIBLE);
						
			szene1_klecksine3 = new ImageView(getActivity()); 
			PictureTools.placeImage(szene1_klecksine3, myImages.getBitmap(R.drawable.szene1_klecksi3), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine3.setVisibility(View.INVISIBLE);
			
			szene1_klecksine4 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine4, myImages.getBitmap(R.drawable.szene1_klecksi4), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine4.setVisibility(View.INVISIBLE);		
			
			szene1_klecksine5 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine5, myImages.getBitmap(R.drawable.szene1_klecksi5), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine5.setVisibility(View.INVISIBLE);
			
			szene1_klecksine6 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine6, myImages.getBitmap(R.drawable.szene1_klecksi6), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);			
			szene1_klecksine6.setVisibility(View.INVISIBLE);					
			
			szene1_klecksine7 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine7, myImages.getBitmap(R.drawable.szene1_klecksi7), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine7.setVisibility(View.INVISIBLE);

			szene1_klecksine_augen = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine_augen, myImages.getBitmap(R.drawable.szene1_klecksi_augen1), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
					
			szene1_klecksine_mund = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine_mund, myImages.getBitmap(R.drawable.szene1_klecksi_mund1), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);

			
			// vorhang auf
			VorhangAufHandler.sendEmptyMessage(0);
			
			// Zeit für den Vorhang!
			Timer aniTimer = new Timer();
		    // TimerTask runs on the Timer's own thread; sending to aniStartHandler moves the
		    // animation start back onto the handler's thread 800 ms after the curtain signal.
		    aniTimer.schedule(new TimerTask() {
		    	@Override
		    	public void run() {
		    		
		    		aniStartHandler.sendEmptyMessage(0);		
		    	}       
		    }, 800);
			
		}
	
	}
	
	
}
