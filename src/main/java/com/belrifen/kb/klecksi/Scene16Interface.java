/*
 * Builds one picture-book scene as a support-library Fragment: it scales a background to the
 * screen, wires the page buttons and the end of the narration to a gesture handler, plays looping
 * background music with a narrator voice, and fills a sliding text drawer with styled text and
 * sound effects. onCreateView must run before onStart, because platziereBilder uses the
 * ImageManager, zoom factor and offsets computed there. platziereBilder stacks the character
 * images, then signals the curtain handler and, 800 ms later, the animation-start handler. Two
 * AsyncTasks step shared frame counters for eyes and mouth in busy-wait loops, and post empty
 * messages to handlers that swap the bitmap on the handler's thread.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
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

/**
 * Holds the scene fragment as a static nested class and declares nothing else.
 */
public interface Scene16Interface {

public static class Scene16 extends Fragment {

		static final String PACKAGE = "com.belrifen.kb.klecksi";
		
		SoundManager mSoundManager;
		View scene;
		ImageManager myImages;
		ImageView bg;
	    ContainerView klecksineConScroll,figur1ConScroll;
	    RelativeLayout layerklecksine, layerfigur1, gesamtBild;
	    ImageView szene15_figur1,szene1_klecksine0, szene1_klecksine1, szene1_klecksine2, szene1_klecksine3, szene1_klecksine4, szene1_klecksine5, szene1_klecksine6, szene1_klecksine7, szene1_klecksine_augen, szene1_klecksine_mund, textalarm;
		/**
		 * zoomFaktor is the displayed size as a percentage of the original background width; hgW
		 * and hgH are that original bitmap's pixel size.
		 */
		float zoomFaktor, hgH, hgW;
		/**
		 * Half of the scaled background that overflows the screen vertically (offsetH) and
		 * horizontally (offsetB), in pixels.
		 */
		int offsetH, offsetB;
		MediaPlayer hintergrund, stimme;
		Button textbutton;
		SlidingDrawer textDrawer;
		/**
		 * placed makes platziereBilder run once per instance; inscene gates the volume ducking and
		 * its restore.
		 */
		boolean drueck = true, autoPlay = false, soundOn = true, sprecherOn = true, inscene = true,placed = false;
		/**
		 * Augen_run keeps the eye loop alive; Augen_count true means the frame counter is stepping
		 * down.
		 */
		boolean Augen_run = true, Augen_count = false;
		boolean Mund_run = true, Mund_count = false;
		boolean camera = false;
		int w,h;
		/**
		 * gHandler receives bundles with a "direction" key; VorhangAufHandler gets one empty
		 * message once the images are placed.
		 */
		Handler gHandler, VorhangAufHandler;
		DrawableAnimatorMund MundAni;
		DrawableAnimatorAugen AugenAni;
		String bildnameAugen, bildnameMund;
	
	// Android legt das Fragment nach einer Drehung hiermit neu an
	public Scene16() {}

	/**
	 * Only this constructor sets w, h and the two handlers; an instance made with the empty
	 * constructor keeps w and h at zero and both handlers null.
	 */
	public Scene16(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay,boolean soundOn, boolean sprecherOn) {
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
	 * Expose two of the handlers so other code can post messages to this fragment.
	 */
	public Handler getAniStopHandler() {return aniStopHandler;} 
	public Handler getFirstSwipeHandler() {return firstSwipeHandler;} 
	
	/**
	 * This is where the scene is built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Created here and used later by platziereBilder, onStop and both picture-change handlers.
		myImages = new ImageManager(getActivity());
		// size - check for scaling to resolution
		Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
		this.hgW = hg.getWidth();		// original width of the background picture
		this.hgH = hg.getHeight();	// .. and its height
		float scaledW = (float) w;	// width of the scaled image
		float scaledH = (float) hg.getHeight()/hg.getWidth()*scaledW;
		// (e.g. when background-pic is 5000px wide and 2500px high and the screenResolution is 100*50,
		// scaledW remains 100 and scaledH gets 50 since picture's height it only half of its width) 
		if(scaledH<h) {
			// If fitting the width leaves the picture shorter than the screen, fit the height
			// instead so it covers it: a 5000x2500 picture on a 100x80 screen gives scaledH 50,
			// which is below 80, so scaledH becomes 80 and scaledW 160.
			scaledH = h;
			scaledW = (float) hg.getWidth()/hg.getHeight()*scaledH;
		}
		// Continuing the example, 100/5000*160 gives 3.2, so the picture is shown at 3.2% of its
		// original size.
		zoomFaktor = (100.f / hg.getWidth()) * scaledW;
		// Zoomfaktor in % bezüglich ORIGINALGRÖSSE
		Log.d(this.toString(), "ZOOMFAKTOR: "+zoomFaktor);
		// The cast applies before the integer division, so odd overflows truncate; in the example
		// offsetH is (80-80)/2 = 0 and offsetB is (160-100)/2 = 30 pixels on each side.
		offsetH = (int)(scaledH - h)/2;	// this is how much of the
										// original picture's height hides above and below the scaled picture
		offsetB = (int)(scaledW - w)/2;	// hidden parts, later used as offset to place content on hidden parts
		
		// new layoutelement (layoutinflater<->ui xml)
		scene = inflater.inflate(R.layout.scene, container, false);
		
		// create OnClickListeners for scene and set its Handlers
		// left
		Button left = (Button)scene.findViewById(R.id.pageLeft);
		left.setOnClickListener(new Scene16PageLeftListener(this));
		// right
		Button right = (Button)scene.findViewById(R.id.pageRight);
		// Sends the same "RIGHT2LEFT" message as the end of narration under autoPlay, so both
		// reach the same transition in gHandler.
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// send a  message to the gestureHandler
				Message myMessage = gHandler.obtainMessage();
				Bundle btl = new Bundle();
				btl.putString("direction", "RIGHT2LEFT");
				myMessage.setData(btl);
				gHandler.sendMessage(myMessage);
			}
		});

		// PREPARE MEDIAPLAYER
		mSoundManager = new SoundManager();
		// initSounds has to come before loadSounds, whose ids 2 and 3 the drawer listeners play.
		mSoundManager.initSounds(getActivity().getBaseContext());
		loadSounds();
		// INIT SOUND METHOD ENDE
		
		// narrator voice; with autoPlay the next scene follows when it ends
	    if (stimme == null){
	            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene16a);
	            if (stimme!= null) { 
	            	stimme.setLooping(false); 
	            	stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
	        		{
	        		    public void onCompletion(MediaPlayer arg0)
	        		    {
	        		       if(autoPlay){
	        		    	   Message myMessage = gHandler.obtainMessage();
	        		    	   Bundle btl = new Bundle();
	    						btl.putString("direction", "RIGHT2LEFT");
	    						myMessage.setData(btl);
	    						gHandler.sendMessage(myMessage);
	        		       } else 
	        		       Log.i(this.toString(),"Sound10");
	        		    }
	        		});
	            }
	    }

		
		// Hintergrundsound
		if (hintergrund == null){
			// Creating it here matters: onResume only restarts the music when this reference is
			// non-null.
			hintergrund  = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1);
            if (hintergrund!= null) { hintergrund.setLooping(true); }
        }

		this.textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
		final Button drawerHandler = (Button)scene.findViewById(R.id.handleBtn);
		textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener()
		{
		    public void onDrawerOpened()
		    {	if(soundOn) mSoundManager.playSound(2); // Sound 2 = draweropen
		    	drawerHandler.setText(getResources().getString(R.string.slider_close));
		    	// Looks the alarm view up again through the activity, then stops its animation and
		    	// hides it once the text has been opened; the cast relies on the AnimationDrawable
		    	// background set further down.
		    	textalarm = (ImageView)getActivity().findViewById(R.id.textalarm);
		    	AnimationDrawable alarmani = (AnimationDrawable)textalarm.getBackground();
		    	alarmani.stop();
		    	textalarm.setVisibility(ImageView.INVISIBLE);
		    }
		});
		
		textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener()
		{
		    public void onDrawerClosed()
		    {	if(soundOn) mSoundManager.playSound(3); // Sound 3 = drawerclose
		    	// Closing only restores the label; the alarm stays hidden.
		    	drawerHandler.setText(getResources().getString(R.string.slider_text));
		    	
		    }
		});
		
		Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),"fonts/droidserif.ttf"); 
		TextView textszene1 = (TextView)scene.findViewById(R.id.text); textszene1.setTypeface(tf_bc); 
		
		Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),"fonts/robotoslabbold.ttf"); 
		textbutton = (Button)scene.findViewById(R.id.handleBtn); textbutton.setTypeface(tf_dr); 
		// setTextSize with a plain float is in scaled pixels.
		textbutton.setTextSize(20);
		// Text schreiben
		Spanned marked_upText = Html.fromHtml(this.getResources().getString(R.string.textSzene16a)); 
	    textszene1.setText(marked_upText);
	    
	    // animated exclamation mark on the text button
	    this.textalarm = (ImageView)scene.findViewById(R.id.textalarm);
		// Setting this animation resource as background is what makes the AnimationDrawable cast
		// on the next line hold.
		textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
		// Posting runs AnimStarter later from the view's message queue rather than during view
		// creation.
		textalarm.post(new AnimStarter(buttonBg));
		textalarm.setVisibility(ImageView.VISIBLE);
	    
	   return scene;
	}
	
	
	@Override 
	public void onStart(){
		super.onStart();
		Log.i(this.toString(), "onSTART");
		Log.i(this.toString(), "NATIVE HEAP: "+android.os.Debug.getNativeHeapAllocatedSize()+"/"+android.os.Debug.getNativeHeapSize());
		// onStart runs again after each onStop, but the placed flag stops the images from being
		// added twice.
		if(!placed) platziereBilder();
		Log.i(this.toString(), "NATIVE HEAP: "+android.os.Debug.getNativeHeapAllocatedSize()+"/"+android.os.Debug.getNativeHeapSize());
	}
	
	/* onStop
	 * marks the images as no longer active */
	@Override
	public void onStop(){
		super.onStop();
		Log.i(this.toString(), "onSTOP");
		// Makes both picture-change handlers skip their bitmap updates, since they check isActive
		// first.
		myImages.setActive(false);
	}
	
	/* loadSounds
	 * load different sound files which are handled by the SoundManager */
	private void loadSounds() {
		// Ids 1 to 5 are the keys playSound uses; ids 2 and 3 belong to the drawer.
		mSoundManager.addSound(1, R.raw.turnpage);
		mSoundManager.addSound(2, R.raw.draweropen);
		mSoundManager.addSound(3, R.raw.drawerclose);
		mSoundManager.addSound(4, R.raw.textszene16_1);
		mSoundManager.addSound(5, R.raw.textszene16_2);
	}
	
	@Override 
	public void onResume() {
		super.onResume();
		// INIT MUSIC METHODE
		// PREPARE MUSIC (actually hintergrund)
	    if (hintergrund != null){
	            // onPause releases this player, and a released MediaPlayer cannot be restarted, so
	            // a fresh one is created each time.
	            hintergrund.release();
	            hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1);
	            if (hintergrund!= null) { hintergrund.setLooping(true); }
	            // The music only plays when soundOn is set, but the player is recreated either
	            // way.
	            if (hintergrund!= null && soundOn) { hintergrund.start(); }
	    }
	    if (stimme!= null) { stimme.release(); }
	    // The narrator is always recreated, yet only started below when sprecherOn is set.
	    stimme  = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene16a);
	    if (sprecherOn){
            if (stimme!= null) { stimme.setLooping(false); }
            if (stimme!= null) { stimme.start(); }
            // Lowers the background to 30% while the narrator speaks; the completion listener
            // restores full volume when autoPlay is off.
            if (inscene && hintergrund != null && sprecherOn) { hintergrund.setVolume(0.3f, 0.3f); }
            // Sound Ende
            if (stimme!= null) { 
	            // This listener replaces the one set in onCreateView: with autoPlay it moves on to
	            // the next scene, otherwise it restores the music volume.
	            stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
	    		{
	    		    public void onCompletion(MediaPlayer arg0)
	    		    {
	    		    	Log.i(this.toString(),"Erster Text aus");
	    		    	Log.i(this.toString(),"AutoPlay "+autoPlay);
	    		    	if(autoPlay){
	    		    	  Message myMessage = gHandler.obtainMessage();
		    			   Bundle btl = new Bundle();
		    			   btl.putString("direction", "RIGHT2LEFT");
		    			   myMessage.setData(btl);
		    			   gHandler.sendMessage(myMessage);
	    		       } else if (inscene  && hintergrund != null) { hintergrund.setVolume(1f, 1f); }
	    		    }
	    		});
            }
		}
	}
	
	
	@Override 
	public void onPause(){
		super.onPause();
        // The references stay non-null after release, which is what sends onResume down its
        // recreate path.
        if (hintergrund!= null) hintergrund.release();
        if (stimme!= null) stimme.release();
        Log.d(this.toString(),"CLEAN UP SOUND");
		mSoundManager.stopAllSounds();
	}
	
	/**
	 * Created on the fragment's thread, so frames are set there even though the animator posts
	 * from a background thread; only frames 1 to 8 are accepted, loaded by resource name
	 * bildnameAugen followed by the number.
	 */
	public final Handler pictureChangeHandlerAugen = new Handler() {
		@Override
	    public void handleMessage(Message msg) {
	    	if(myImages.isActive() && currentPicAugen <= 8 && currentPicAugen>=1){
	    			      			 
	    			int id = getResources().getIdentifier(bildnameAugen + currentPicAugen,"drawable", PACKAGE);
	    	        szene1_klecksine_augen.setImageBitmap(myImages.getBitmap(id));
	   				Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt "+bildnameAugen+currentPicAugen);
	    	   			   		                	
	        } 
	}};
	
	
	/**
	 * Written by the background task and read by the handler when it handles a message, not when
	 * the message was sent.
	 */
	int currentPicAugen = 1;
	class DrawableAnimatorAugen extends AsyncTask<String, Void, Void>
	{
		@Override
		protected Void doInBackground(String... urls) {
			long time = System.currentTimeMillis();
			long period = 0;
			currentPicAugen = 1;
			Log.d(this.toString(), "DrawableAnimator Augen startet mi current pic" + currentPicAugen);
			
			while(Augen_run) {
				time = System.currentTimeMillis();
				// busy wait between two frames
				while(period<1200)
					period = System.currentTimeMillis() - time;
				period = 0;
				pictureChangeHandlerAugen.sendEmptyMessage(0);
				// Trace from 1: it sends 1 and steps up to 2, sends 2 and turns down to 1, sends 1
				// and resets the direction without moving, then steps up again, so the frames go
				// 1, 2, 1, 1, 2, 1, 1 and only 1 and 2 are ever used.
				if(currentPicAugen == 2){
					Augen_count = true;
				}
				if(!Augen_count){
					currentPicAugen++;
				}
								
				if(currentPicAugen == 1){ 
					Augen_count = false;
				}
				if(Augen_count){
					currentPicAugen--;
				}
				}
			
			return null;
			
		}
	}
	
	/**
	 * Same scheme as the eye handler, limited to mouth frames 1 to 4 named bildnameMund followed
	 * by the number.
	 */
	public final Handler pictureChangeHandlerMund = new Handler() {
		@Override
	    public void handleMessage(Message msg) {
	    	if(myImages.isActive() && currentPicMund <= 4 && currentPicMund>=1){
	    			      						
	    			int id = getResources().getIdentifier(bildnameMund + currentPicMund,"drawable", PACKAGE);
	    			szene1_klecksine_mund.setImageBitmap(myImages.getBitmap(id));
	   				Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt "+bildnameMund+currentPicMund);
	    	   			   		                	
	        } 
	}};
	
	int currentPicMund = 1;
	class DrawableAnimatorMund extends AsyncTask<String, Void, Void>
	{
		@Override
		protected Void doInBackground(String... urls) {
			long time = System.currentTimeMillis();
			long period = 0;
			currentPicMund = 1;
			Log.d(this.toString(), "DrawableAnimator Mund startet mi current pic" + currentPicMund);
			
			while(Mund_run) {
				time = System.currentTimeMillis();
				// busy wait between two frames
				while(period<100)
					period = System.currentTimeMillis() - time;
				period = 0;
				pictureChangeHandlerMund.sendEmptyMessage(0);
				// Trace from 1: the frames go 1, 2, 3, 4, 3, 2, 1 at about 100 ms each, turning
				// down when 4 is reached.
				if(currentPicMund == 4){
					Mund_count = true;
				}
				if(!Mund_count){
					currentPicMund++;
				}
								
				// After frame 1 is sent on the way down, the loop spins about 5000 ms; period is
				// left at 5000 or more, so the next pass skips its 100 ms wait and sends 1 again
				// at once before counting up.
				if(currentPicMund == 1){ 
					Mund_count = false;
					// longer pause after a full mouth cycle
					time = System.currentTimeMillis();
					while(period<5000)
					period = System.currentTimeMillis() - time;
				}
				if(Mund_count){
					currentPicMund--;
				}
				}
			
			return null;
			
		}}

	/**
	 * These handlers are built in field initializers, so they exist from construction, before
	 * onCreateView, and each gets this fragment.
	 */
	public final Handler sprecherHandler = new Scene16SprecherHandler(this);

	public final Handler tonHandler = new Scene16TonHandler(this);
	
	public final Handler autoPlayHandler = new Scene16AutoPlayHandler(this);
	
	final Handler aniStartHandler = new Scene16AniStartHandler(this);
		
		final Handler aniStopHandler = new Scene16AniStopHandler(this);
		
		final Handler firstSwipeHandler = new Scene16FirstSwipeHandler(this);
		
		/**
		 * Adds two nested stacks to the bg layout: a container placed with 0.55f, 0.19f, the
		 * offsets and the original background size, an inner layer at zero inside it, and frame
		 * images sized to the base bitmap inside that; the same is done for the second figure at
		 * 0.18f, 0.22f.
		 */
		private void platziereBilder(){

			// Set first so a repeated onStart cannot add a second set of views.
			this.placed = true;
			// hintergrund
			bg = (ImageView)scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene15));
			
			
			klecksineConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(klecksineConScroll, myImages.getBitmap(R.drawable.szene1_klecksi1), 0.55f, 0.19f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerklecksine = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene1_klecksi1), 0f, 0f, 0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);
			
			Bitmap klecksine = myImages.getBitmap(R.drawable.szene1_klecksi1);
			
			szene1_klecksine0 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine0, myImages.getBitmap(R.drawable.szene1_klecksi0), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			// Every character frame, eyes and mouth included, starts invisible here; nothing in
			// this method shows any of them.
			szene1_klecksine0.setVisibility(ImageView.INVISIBLE);

			
			szene1_klecksine1 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine1, myImages.getBitmap(R.drawable.szene1_klecksi1), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine1.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine2 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine2, myImages.getBitmap(R.drawable.szene1_klecksi2), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine2.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine3 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine3, myImages.getBitmap(R.drawable.szene1_klecksi3), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine3.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine4 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine4, myImages.getBitmap(R.drawable.szene1_klecksi4), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine4.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine5 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine5, myImages.getBitmap(R.drawable.szene1_klecksi5), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine5.setVisibility(ImageView.INVISIBLE);
				
			szene1_klecksine6 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine6, myImages.getBitmap(R.drawable.szene1_klecksi6), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine6.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine7 = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine7, myImages.getBitmap(R.drawable.szene1_klecksi7), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine7.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine_augen = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine_augen, myImages.getBitmap(R.drawable.szene1_klecksi_augen1), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine_augen.setVisibility(ImageView.INVISIBLE);
			
			szene1_klecksine_mund = new ImageView(getActivity());
			PictureTools.placeImage(szene1_klecksine_mund, myImages.getBitmap(R.drawable.szene1_klecksi_mund1), 0f, 0f, 0, 0, (int)klecksine.getWidth(), (int)klecksine.getHeight(), true, layerklecksine, zoomFaktor);
			szene1_klecksine_mund.setVisibility(ImageView.INVISIBLE);
			
			figur1ConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(figur1ConScroll, myImages.getBitmap(R.drawable.szene15_figur1), 0.18f, 0.22f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
			
			layerfigur1 = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerfigur1, myImages.getBitmap(R.drawable.szene15_figur1), 0f, 0f, 0, 0, hgW, hgH, false, figur1ConScroll, zoomFaktor);

			Bitmap figur1 = myImages.getBitmap(R.drawable.szene15_figur1);
			
			szene15_figur1 = new ImageView(getActivity());
			// The second figure's single image is left visible.
			PictureTools.placeImage(szene15_figur1, myImages.getBitmap(R.drawable.szene15_figur1), 0f, 0f, 0, 0, (int)figur1.getWidth(), (int)figur1.getHeight(), true, layerfigur1, zoomFaktor);
			
			// Runs only after all the views have been added.
			VorhangAufHandler.sendEmptyMessage(0);
			
			// timer for the animations
			Timer aniTimer = new Timer();
			// send delayed message to start the animations
			aniTimer.schedule(new TimerTask() {public void run() {
				// Runs on the Timer's own thread; sending to aniStartHandler moves the work onto
				// that handler's thread.
				aniStartHandler.sendEmptyMessage(0);
			} }, 800); 		// after 0,8 seconds
		}
}
}
