/*
 * Runs one scene of an illustrated story as a support Fragment: it scales a background to cover
 * the screen, stacks two cloud images over it, plays a looping music track and a narration clip,
 * and fills a sliding text drawer. Other components steer it by sending Messages to its Handlers,
 * whose "switch" string turns sound, narrator or auto-play on with "ON" and off with any other
 * value. While narration plays, the music drops to 30% volume. When narration ends, the scene
 * either sends a RIGHT2LEFT message to gHandler for auto-play or restores full volume. Images are
 * placed once in onStart; the curtain handler is then signalled and the cloud animations start 800
 * ms later.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public interface Scene21Interface{

public static class Scene21 extends Fragment {

	static final String PACKAGE = "com.belrifen.kb.klecksi";
	
	/**
	 * Screen width and height from the constructor, and the pixels cropped on each side once the
	 * background is scaled to cover the screen: offsetB is horizontal, offsetH is vertical.
	 */
	int w,h,offsetB,offsetH;
	
	/**
	 * Raw pixel size of R.drawable.bgszene17 and its scale in percent; platziereBilder passes all
	 * three to PictureTools so the overlays line up with the background.
	 */
	float hgW,hgH,zoomFaktor;
	
	View scene;
	MediaPlayer hintergrund;
	MediaPlayer stimme;
	SlidingDrawer textDrawer;
	Button textbutton;
	boolean drueck=true;
	SoundManager mSoundManager;
	boolean autoPlay=false;
	boolean soundOn=true;
	boolean sprecherOn = true;
	boolean inscene = true;
	ImageManager myImages;
	ContainerView wolken_buntConScroll,wolkenConScroll;
	ImageView szene19_wolken_bunt,szene19_wolken,bg,textalarm;
	RelativeLayout layerwolken_bunt,layerwolken;
	
	// Android legt das Fragment nach einer Drehung hiermit neu an
	public Scene21() {}

	/**
	 * Copies the screen size, the initial switches and the two outbound Handlers; the no-argument
	 * constructor leaves w and h at 0 and both Handlers null.
	 */
	public Scene21(int w, int h, Handler gestureHandler, Handler vorhangaufHandler,
			boolean autoPlay, boolean soundOn, boolean sprecherOn) {

		this.w=w;
		this.h=h;
		this.autoPlay=autoPlay;
		this.soundOn=soundOn;
		this.sprecherOn=sprecherOn;
		gHandler=gestureHandler;
		VorhangAufHandler = vorhangaufHandler;
		
	}

	/**
	 * Set at the start of platziereBilder, so onStart, which runs again after every stop, adds the
	 * overlay views only once per instance.
	 */
	boolean placed = false;
	
	/**
	 * Narrator switch. ON starts or resumes narration and ducks the music. The completion listener
	 * it installs only restores full volume, so narration started here never triggers an auto-play
	 * page turn. Any other value pauses the narration.
	 */
	public final Handler sprecherHandler = new Handler(){
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
		Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")){
			sprecherOn=true;
			
			if (stimme != null)stimme.start();
			
			// lower the background music while the narrator speaks
			if (inscene){
			
				if (hintergrund!=null && sprecherOn==true ){
				hintergrund.setVolume(0.3f,0.3f);
				}
				
			
			}
			
			if (stimme != null){
				
				stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						
					
						if (inscene){
							
							if (hintergrund!=null ){
							hintergrund.setVolume(1.0f,1.0f);
							}
							
						
						}
						
						}
					
		
					});
			}
			
			}else{
				sprecherOn=false;
				if(stimme != null && stimme.isPlaying()){				
	                stimme.pause();
	                

				}
			}

		}
	};
	
	/**
	 * Switch for music and effects only; narration has its own switch. OFF stops the effects and
	 * pauses the music, so a later ON resumes the track where it stopped.
	 */
	public final Handler tonHandler = new Handler(){
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
		Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")){
			
			if (hintergrund!=null)hintergrund.start();
			soundOn=true;
				
			}else{
				
			soundOn=false;
                mSoundManager.stopAllSounds();


			if(hintergrund!=null && hintergrund.isPlaying()){
							
                hintergrund.pause();
                
			}

			
			}
		

		}
	};
	
	/**
	 * Auto-play switch. ON also forces the narrator on, installs a listener that reads autoPlay
	 * when narration ends, and starts narration unless it is already playing. OFF only clears
	 * autoPlay; because the listener checks the flag at completion time, switching off before the
	 * clip ends turns the pending page turn into a volume restore.
	 */
	public final Handler autoPlayHandler = new Handler(){
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")){
			autoPlay = true;
			sprecherOn = true;
			stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					Log.i(this.toString(),"Erster Text aus");
					Log.i(this.toString(),"AutoPlay "+autoPlay);
					if (autoPlay == true){
						// Asks gHandler to move on by putting direction RIGHT2LEFT into the
						// message data.
						Message msg = gHandler.obtainMessage();
					    Bundle b = new Bundle();
					    b.putString("direction", "RIGHT2LEFT");
					    msg.setData(b);
					    gHandler.sendMessage(msg);
					}else{
						if (inscene && hintergrund!=null ){
							hintergrund.setVolume(1.0f,1.0f);
							}
						
					}
					

					
					}
				
	
				});
			
			if (!stimme.isPlaying()){
				stimme.start();

				}

			if (inscene){
				
				if (hintergrund!=null && sprecherOn==true){
				hintergrund.setVolume(0.3f,0.3f);
				
				}
				}
			
			
			
			
			
				
			}else{

			autoPlay=false;
			
            }
		

		}
	};

	/**
	 * Starts both cloud animations; it is reached from the Timer in platziereBilder, so the view
	 * calls run on this Handler's thread and not on the Timer thread. setFillAfter keeps each view
	 * at its animation's end state.
	 */
	final Handler aniStartHandler = new Handler(){
		public void handleMessage(Message msg) {

			Animation wolken_bunt = AnimationUtils.loadAnimation(getActivity().getBaseContext(),
				        R.anim.szene19_wolken_her);
			wolken_bunt.setFillAfter(true);
			
			Animation wolken = AnimationUtils.loadAnimation(getActivity().getBaseContext(),
			        R.anim.szene19_wolken_weg);
			wolken.setFillAfter(true);
			
			
			szene19_wolken_bunt.setVisibility(View.INVISIBLE);
			szene19_wolken_bunt.startAnimation(wolken_bunt);
			szene19_wolken.startAnimation(wolken);
		
		
		}
		
	};
	
	public Handler getAniStopHandler(){
		return aniStopHandler;
	}
	
/**
 * Reached through getAniStopHandler to tear the scene down: it marks ImageManager inactive, clears
 * the running view animations, recycles the managed bitmaps and stops the effects.
 */
final Handler aniStopHandler = new Handler(){
		
		public void handleMessage(Message msg) {
			myImages.setActive(false);
			
			bg.clearAnimation();
			textalarm.clearAnimation();
			textalarm.clearAnimation();
			
			textbutton.clearAnimation();
			
			myImages.recycleBitmaps();
			mSoundManager.stopAllSounds();
			
			szene19_wolken_bunt.clearAnimation();
			szene19_wolken.clearAnimation();
		}
		
	};
	
	/**
	 * Built by Scene21FirstSwipeHandler with a reference to this fragment and exposed through
	 * getFirstSwipeHandler.
	 */
	final Handler firstSwipeHandler = new Scene21FirstSwipeHandler(this);
	
	public Handler getFirstSwipeHandler(){
		return firstSwipeHandler;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		


myImages = new ImageManager(this.getActivity());
Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);

hgW = hg.getWidth();
hgH = hg.getHeight();
// Example on a 1280x800 screen: a 1024x768 bitmap gives realWidth 1280 and realHeight 960, which
// covers the height, so zoomFaktor is 125, offsetH 80 and offsetB 0.
float realWidth=(float)w;
float realHeight=(float)hg.getHeight()/hg.getWidth()*realWidth;
	// Fit to width first; if that leaves the height short, fit to height. Example: a 1024x600
	// bitmap gives 750 < 800, so the height is pinned to 800 and the width becomes about 1365.3.
	if (realHeight < h){
		realHeight = (float)h;
		realWidth=(float)hg.getWidth()/hg.getHeight()*realHeight;
	}
	
	// scale of the background image in percent
	zoomFaktor = 100f/hg.getWidth()*realWidth;
	 Log.d(this.toString(), "ZOOMFAKTOR: "+zoomFaktor);
	
	// The cast applies to the difference before the division by 2, so the halving is integer
	// division: an overflow of 85.3 px gives 85 / 2 = 42.
	offsetH = (int) (realHeight - h)/2;
	
	offsetB = (int) (realWidth - w)/2;
	

	scene = inflater.inflate(R.layout.scene, container, false);
	
	Button left = (Button) scene.findViewById(R.id.pageLeft);
	left.setOnClickListener(new Scene21PageLeftListener(this));
	
	
	Button right = (Button) scene.findViewById(R.id.pageRight);
	right.setOnClickListener(new Scene21PageRightListener(this));
		
	
	mSoundManager = new SoundManager();
	mSoundManager.initSounds(getActivity().getBaseContext());
	loadSounds();
	
		// Narration gets its own MediaPlayer so it can pause and resume apart from the music;
		// MediaPlayer.create returns null on failure, hence the repeated checks.
		if (stimme == null){
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene21a);
			if (stimme != null)stimme.setLooping(false);
			if (stimme != null){
				// onResume, which follows, releases both players and re-creates them, and the new
				// narration player does not get Scene21SpeechListener.
				stimme.setOnCompletionListener(new Scene21SpeechListener(this));
			}
			

		}
		
		if (hintergrund == null){
			hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kristalle_alle);
			if (hintergrund != null)hintergrund.setLooping(true);
		}
		
		
		
		textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
		// Same view as textbutton below (both are R.id.handleBtn); its label switches between the
		// open and close strings.
		final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
		
		textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
		    public void onDrawerOpened() {

		    	// Ids 2 and 3 are the drawer effects registered in loadSounds; they are skipped
		    	// while sound is off.
		    	if (soundOn)mSoundManager.playSound(2);
		    	drawerHandler.setText(getResources().getString(R.string.slider_close));
		    	// Looks the alarm image up through the activity, not the scene view, then stops
		    	// its frame animation and hides it once the text has been opened.
		    	textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
				AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
				alarmani.stop();
				textalarm.setVisibility(View.INVISIBLE);
		    
		    }
		});

		textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

			public void onDrawerClosed() {

				if (soundOn)mSoundManager.playSound(3);

		    	drawerHandler.setText(getResources().getString(R.string.slider_text));
		    
		    }
		});
		
	
		Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),"fonts/droidserif.ttf");
		TextView textszene1 = (TextView) scene.findViewById(R.id.text);
		textszene1.setTypeface(tf_bc);

		Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),"fonts/robotoslabbold.ttf");
		textbutton = (Button) scene.findViewById(R.id.handleBtn);
		textbutton.setTypeface(tf_dr);
		textbutton.setTextSize(20);
		
		// The scene text is stored as HTML markup in resources and turned into styled spans here.
		Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene21a));
		
		
		
		textszene1.setText(marked_upText);
		
		textalarm = (ImageView) scene.findViewById(R.id.textalarm);
		textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
		
		// View.post defers the starter until the view is attached to a window and runs it on the
		// UI thread.
		textalarm.post(new AnimStarter(buttonBg));
		textalarm.setVisibility(View.VISIBLE);

	return scene;
	}


	public void onStart() {
		super.onStart();
		Log.i(this.toString(), "onSTART");
		Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());

		if (!placed){
			
			platziereBilder();
			
		}
		


		Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
	}
			
			
	public void onStop() {
		super.onStop();
		Log.i(this.toString(), "onSTOP");
		
		// Only marks ImageManager inactive; the views stay placed and placed stays true, so a
		// restart does not rebuild them.
		myImages.setActive(false);
		
	}
	
	
	/**
	 * Registers the three effects under ids 1 to 3; this must run after initSounds.
	 */
	private void loadSounds() {

		mSoundManager.addSound(1, R.raw.turnpage);
		mSoundManager.addSound(2, R.raw.draweropen);
		mSoundManager.addSound(3, R.raw.drawerclose);
		
		
	}

	
	public void onResume() {

		super.onResume();

		// The music player is rebuilt only if one exists, so if create failed earlier no music
		// plays. A fresh player starts only while sound is on.
		if (hintergrund != null){
			hintergrund.release();
			hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.kristalle_alle);
			if (hintergrund != null)hintergrund.setLooping(true);
			if (hintergrund != null && soundOn==true)hintergrund.start();
			

		}

		// Narration is always rebuilt from R.raw.szene21a, so returning to the scene replays it
		// from the start. The player is started and given the auto-play listener only while the
		// narrator is on.
		if (stimme != null)stimme.release();
		stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene21a);
		if (sprecherOn == true){
			

		if (stimme != null)stimme.setLooping(false);
		if (stimme != null)stimme.start();
		
		if (inscene){

			if (hintergrund!=null && sprecherOn==true){
			hintergrund.setVolume(0.3f,0.3f);
			}

		}
		
		if (stimme != null){
			
			stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					Log.i(this.toString(),"Erster Text aus");
					Log.i(this.toString(),"AutoPlay "+autoPlay);
					
					if (autoPlay == true){
						Message msg = gHandler.obtainMessage();
				        Bundle b = new Bundle();
				        b.putString("direction", "RIGHT2LEFT");
				        msg.setData(b);
				        gHandler.sendMessage(msg);
					}else{
					if (inscene && hintergrund!=null ){
					  	hintergrund.setVolume(1.0f,1.0f);
					  	}
					}
					
					
				
					}
				
	
				});
		}
		
		
		}
		

	}

	
	public void onPause() {
		super.onPause();
		// Both players are released while the fields keep the references; onResume then releases
		// them again and replaces them.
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
	 * Outbound Handlers from the constructor: gHandler receives page-turn direction messages, and
	 * VorhangAufHandler gets an empty message once the images are placed.
	 */
	Handler gHandler, VorhangAufHandler;
	
	

	/**
	 * Each cloud image is nested three deep: a ContainerView given the background size and crop
	 * offsets inside R.id.bg, then a RelativeLayout at 0,0 inside it, then an ImageView at the
	 * bitmap's own size. The coloured clouds start invisible.
	 */
	private void platziereBilder() {
		placed=true;
		
		bg = (ImageView) scene.findViewById(R.id.szeneBg);
		bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene1_neu));
		
		wolken_buntConScroll = new ContainerView(getActivity());
		PictureTools.placeImage(wolken_buntConScroll, myImages.getBitmap(R.drawable.szene19_wolken_bunt), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH , false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerwolken_bunt = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerwolken_bunt, myImages.getBitmap(R.drawable.szene19_wolken_bunt), 0.0f, 0.0f, 0, 0, hgW, hgH , false, wolken_buntConScroll, zoomFaktor);
			{
			
			Bitmap wolken_bunt = myImages.getBitmap(R.drawable.szene19_wolken_bunt);
			szene19_wolken_bunt = new ImageView(getActivity());
			PictureTools.placeImage(szene19_wolken_bunt, myImages.getBitmap(R.drawable.szene19_wolken_bunt), 0.0f, 0.0f, 0, 0, wolken_bunt.getWidth(), wolken_bunt.getHeight() , true, layerwolken_bunt, zoomFaktor);
			szene19_wolken_bunt.setVisibility(View.INVISIBLE);

			}
		
		wolkenConScroll = new ContainerView(getActivity());
		PictureTools.placeImage(wolkenConScroll, myImages.getBitmap(R.drawable.szene19_wolken), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH , false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

			layerwolken = new RelativeLayout(getActivity());
			PictureTools.placeImage(layerwolken, myImages.getBitmap(R.drawable.szene19_wolken), 0.0f, 0.0f, 0, 0, hgW, hgH , false, wolkenConScroll, zoomFaktor);
			{
			
			Bitmap wolken = myImages.getBitmap(R.drawable.szene19_wolken);
			szene19_wolken = new ImageView(getActivity());
			PictureTools.placeImage(szene19_wolken, myImages.getBitmap(R.drawable.szene19_wolken), 0.0f, 0.0f, 0, 0, wolken.getWidth(),wolken.getHeight() , true, layerwolken, zoomFaktor);
			}

		

   
   VorhangAufHandler.sendEmptyMessage(0);
        
        // TimerTask.run executes on the Timer's own thread, so it only sends an empty message to
        // aniStartHandler; the animations start 800 ms after the curtain message.
        Timer aniTimer = new Timer();
		aniTimer.schedule(new TimerTask() { 
			
			
        	 public void run() {
        		 aniStartHandler.sendEmptyMessage(0); 
        		 
        	  }}, 800);
        
       	
        
	}

	

   
	

}
}
