/*
 * Builds one interactive page as a support-library Fragment nested in an interface: it scales a
 * background so it covers the screen, inflates a layout with page buttons and a sliding text
 * drawer, and lays out layered pairs of image frames over that background. onCreateView must run
 * first, because it computes the zoom factor and offsets and finds the views that onStart's
 * one-time platziereBilder call needs. Sound uses one looping background MediaPlayer plus one
 * narration player; while the narration plays, the background drops to 10% volume, and the
 * narration's completion listeners set it back to full. onPause releases both players, and
 * onResume creates them again. The handlers built from helper classes receive this fragment, so
 * they can reach its package-private fields.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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

/**
 * Interface für Szene 3.
 */
public interface Scene3Interface {

    /** Szene 3 als Fragment. */
    public class Scene3 extends Fragment {
    	
    	static final String PACKAGE = "com.belrifen.kb.klecksi";

    	/**
    	 * Root view inflated in onCreateView; platziereBilder looks up the background and its
    	 * image container inside it, so it must be set before onStart runs.
    	 */
    	View scene;
    	/**
    	 * Screen size in pixels, given only through the seven-argument constructor; with the
    	 * no-argument constructor both stay 0, and onCreateView then computes scaleW, scaleH and
    	 * zoomFaktor as 0.
    	 */
    	int h;
    	int w;
    	ImageManager myImages;
    	
    	//Vorlagezeichnung
    	float hgH;
    	float hgW;
 	    /**
 	     * Half of the scaled background's overflow beyond the screen, vertical (offsetH) and
 	     * horizontal (offsetB), so that the crop is centred; only the outer ContainerViews receive
 	     * these offsets.
 	     */
 	    int offsetH;
    	int offsetB;
    	/**
    	 * Percentage of the background's native width that the scaled width covers, for example 80
    	 * when a 1600-pixel-wide bitmap is drawn 1280 pixels wide.
    	 */
    	float zoomFaktor;
    	
    	/**
    	 * Middle level of each element's three-level nesting: a ContainerView on the background,
    	 * one of these layouts inside it, and the ImageViews inside the layout.
    	 */
    	RelativeLayout layerrot_mitte, layerrot_links, layerrot_rechts, layergelb, layergruen, layerblau_oben, layerblau_unten, layerbraun;
    	ContainerView rot_mitteConScroll;
    	ContainerView rot_linksConScroll;
    	ContainerView rot_rechtsConScroll;
    	ContainerView gelbConScroll;
    	ContainerView braunConScroll;
    	ContainerView gruenConScroll;
    	ContainerView blau_obenConScroll;
    	ContainerView blau_untenConScroll;

        /**
         * Shared state flags: soundOn gates background music and effects, sprecherOn gates
         * narration, inscene gates the volume ducking, and placed stops the images from being
         * added twice.
         */
        boolean drueck=true;
        boolean autoPlay=false;
        boolean soundOn=true;
        boolean sprecherOn=true;
        boolean inscene=true;
        /**
         * Set at the start of platziereBilder, so a later onStart on the same instance keeps the
         * views that are already placed.
         */
        boolean placed = false;
        
        ImageView bg;
		MediaPlayer hintergrund;
		MediaPlayer stimme;
		SlidingDrawer textDrawer;
		Button textbutton;
		ImageView textalarm;
		boolean rot_mitte_count=true, gelb_count=true, braun_count=true, rot_links_count=true, rot_rechts_count=true, gruen_count=true, blau_oben_count=true;

        
    	Handler gHandler;
        /**
         * Expects a Bundle entry "switch": "ON" restarts the narration and ducks the background,
         * and any other value pauses the narration if it is playing. A message without that entry
         * gets null from getSerializable, so the equals call throws.
         */
        public final Handler sprecherHandler = new Handler () {
            @Override
            public void handleMessage(Message msg) {
                    Bundle mBundle = msg.getData();
                    Log.i(toString(), "MESSAGE: "+mBundle.getString("switch"));

                    if(mBundle.getSerializable("switch").equals("ON"))
                    {
                    	sprecherOn=true;
                    	if (stimme!=null) stimme.start();
                    	if (inscene && hintergrund!=null && sprecherOn==true) hintergrund.setVolume(0.1f, 0.1f);
                    	// This replaces the Scene3SpeechListener set in onCreateView; from now on,
                    	// the end of the narration only restores the background to full volume.
                    	if (stimme!=null) stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
			                    if (inscene && hintergrund!=null)hintergrund.setVolume(1.0f, 1.0f);
							}
						});
                    }
                    else 
                    {
                    	sprecherOn=false;
                    	if (stimme!=null && stimme.isPlaying())stimme.pause();
                    }

            }
    	};
        /**
         * Each handler gets this fragment so it can read and change its fields and views; two of
         * them are handed out through the getters below.
         */
        public final Handler tonHandler = new Scene3TonHandler(this);
    	public final Handler autoPlayHandler = new Scene3AutoPlayHandler(this);
    	final Handler aniStartHandler = new Scene3AniStartHandler(this);
    	final Handler aniStopHandler = new Scene3AniStopHandler(this);
		final Handler firstSwipeHandler = new Scene3FirstSwipeHandler(this);

        /**
         * Receives an empty message with what 0 once platziereBilder has added all images.
         */
        Handler VorhangAufHandler;
			    
    	//konstruktur überträgt übergebene Breite und Höhe an globale Felder
    	// Android legt das Fragment nach einer Drehung hiermit neu an
    	public Scene3() {}

    	/**
    	 * Copies screen size, handlers and the three start switches into fields; onCreateView
    	 * later uses w and h for the zoom calculation.
    	 */
    	public Scene3(int screen_w, int screen_h, Handler gH, Handler VorhangH, boolean _autoPlay, boolean _soundOnoff, boolean _sprecherOnOff)
        {
    		w=screen_w;
    		h=screen_h;
        	autoPlay=_autoPlay;
        	soundOn=_soundOnoff;
        	sprecherOn=_sprecherOnOff;
    		
    		gHandler=gH;
    		VorhangAufHandler=VorhangH;
        }
    	
    	public Handler getAniStopHandler(){
    		
    		return aniStopHandler;
    	}
    	
    	public Handler getFirstSwipeHandler(){
    		
    		return firstSwipeHandler;
    	}
    	
    	/**
    	 * Effect player filled by loadSounds with ids 1 to 6; the drawer-open listener plays id 2.
    	 */
    	SoundManager mSoundManager;
    	
    	/**
    	 * Two frames per element, with the second frame hidden after placement; blau_unten gets
    	 * only one view.
    	 */
    	ImageView szene7_rot_mitte1,szene7_rot_mitte2,szene7_rot_links1,szene7_rot_links2,szene7_rot_rechts1,szene7_rot_rechts2,szene7_gelb1,szene7_gelb2,szene7_gruen1,szene7_gruen2,szene7_blau_oben1,szene7_blau_oben2,szene7_blau_unten1,szene7_braun1,szene7_braun2;
    	
    	@Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    	// Scales the background to cover the screen: fit the width, and if that leaves it too
	    	// short, fit the height instead. With a 1600x1000 bitmap on a 1280x720 screen:
	    	// scaleW=1280, scaleH=800, which is not below 720, so zoomFaktor=100/1600*1280=80,
	    	// offsetH=(800-720)/2=40 and offsetB=0. On 1280x960: scaleH=800<960, so scaleH=960,
	    	// scaleW=1536, zoomFaktor=96 and offsetB=128.
	    	myImages = new ImageManager(getActivity());
	
        	//Zoomen
	    	Bitmap _bm = myImages.getBitmap(R.drawable.bgszene17);
	    	
			hgW=_bm.getWidth();
	        hgH=_bm.getHeight();
	
	        float scaleW = w;
	        float scaleH = (float)_bm.getHeight() / _bm.getWidth() * scaleW;
	
	        if (scaleH < h) {
	        	scaleH = h;
	        	scaleW = (float)_bm.getWidth() / _bm.getHeight() * scaleH;
	        }
	        
	        zoomFaktor=(float)100/_bm.getWidth()*scaleW;
	        
			Log.d(this.toString(), "ZOOMFAKTOR: "+zoomFaktor);
	        
			// The difference is cast to int before the division, so both offsets are whole pixels
			// rounded toward zero.
			offsetH=((int)(scaleH-h))/2;
			offsetB=((int)(scaleW-w))/2;
		
            scene = inflater.inflate(R.layout.scene, container, false);
            
            Button btn = (Button)scene.findViewById(R.id.pageLeft);
            
            btn.setOnClickListener(new Scene3PageLeftListener(this));
            
            btn = (Button)scene.findViewById(R.id.pageRight);
            
            btn.setOnClickListener(new Scene3PageRightListener(this));
            
            
            // initSounds must come before loadSounds, which registers the effects on this manager.
            mSoundManager = new SoundManager();
            mSoundManager.initSounds(getActivity().getBaseContext());
		   	loadSounds();
            
	        //Sprecherstimme
		    if (stimme==null){
		        stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene3a);
				if (stimme!=null) {
					stimme.setLooping(false);
					// The narration does not loop, so its completion listener fires once per
					// playback.
					stimme.setOnCompletionListener(new Scene3SpeechListener(this));
				}
			}
			
			//Hintergrund Zaubermusik
		    if (hintergrund==null){
		        // Looping background music, created here but started only in onResume when soundOn
		        // is set.
		        hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1);
				if (hintergrund!=null) hintergrund.setLooping(true);
		    }
		    
	        // Same view as textbutton below (both R.id.handleBtn); the drawer listeners change its
	        // label.
	        final Button drawerHandler= (Button) scene.findViewById(R.id.handleBtn); 
	
	        textDrawer = ((SlidingDrawer) scene.findViewById(R.id.textDrawer)); 
      
	        // On opening: plays effect 2 if sound is on, sets the close label, then stops the
	        // alarm animation and hides the alarm view, which here is looked up through the
	        // activity rather than through scene.
	        textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
	               
	        	@Override
	                public void onDrawerOpened() {
	        				if(soundOn)mSoundManager.playSound(2);
	                        drawerHandler.setText(getResources().getString(R.string.slider_close));
	        	            textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
	        	    	    AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
	        	    	    alarmani.stop();
	        	    	    textalarm.setVisibility(View.INVISIBLE);
	                }
	        });
	      
	         // Closing is handled by a separate class that is given this fragment and the handle
	         // button.
	         textDrawer.setOnDrawerCloseListener(new Scene3DrawerCloseListener(this, drawerHandler));
	        
	        // Loaded from the app's assets; the serif face is for the page text and the bold slab
	        // face is for the drawer handle.
	        Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
	        TextView textszene1 = (TextView) scene.findViewById(R.id.text);
	        textszene1.setTypeface(tf_bc);
	        Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
	        
	        textbutton=(Button) scene.findViewById(R.id.handleBtn);
	        textbutton.setTypeface(tf_dr);
	        textbutton.setTextSize(20);
	        
        	// The string resource holds HTML markup, so Html.fromHtml turns it into styled spans
        	// before it is shown.
        	Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene3a));
	        textszene1.setText(marked_upText);
	        
	        textalarm = (ImageView) scene.findViewById(R.id.textalarm);
	    	// The background resource must be an animation-list, since the next line casts it to
	    	// AnimationDrawable.
	    	textalarm.setBackgroundResource(R.anim.buttonbg);
	        AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
	        // Queued on the view's message queue, so AnimStarter runs after onCreateView returns
	        // rather than inside it.
	        textalarm.post(new AnimStarter(buttonBg));
	        textalarm.setVisibility(View.VISIBLE);
	        
    		return scene;
        }
    	
    	@Override
    	public void onStart(){
    		super.onStart();
    		Log.i(this.toString(), "onSTART");
    	    Log.i(this.toString(), "NATIVE HEAP: "+android.os.Debug.getNativeHeapAllocatedSize()+"/"+android.os.Debug.getNativeHeapSize());
   			// Runs after onCreateView, so scene and the zoom values already exist; placed keeps
   			// this to one placement per fragment instance.
   			if(!placed)platziereBilder();
   			
            Log.i(this.toString(), "NATIVE HEAP: "+android.os.Debug.getNativeHeapAllocatedSize()+"/"+android.os.Debug.getNativeHeapSize());
    	}
    	
    	@Override
    	public void onStop(){
    		super.onStop();
    		Log.i(this.toString(), "onSTOP");
    	    // myImages is recreated in every onCreateView, so the next view creation brings a
    	    // fresh ImageManager.
    	    myImages.setActive(false);
    	}
    	
    	/**
    	 * Ids 1 to 3 are interface effects (page turn, drawer open, drawer close), and ids 4 to 6
    	 * are three text clips for this page.
    	 */
    	private void loadSounds()
    	{
	    mSoundManager.addSound(1, R.raw.turnpage);
	    mSoundManager.addSound(2, R.raw.draweropen);
	    mSoundManager.addSound(3, R.raw.drawerclose);

	    mSoundManager.addSound(4, R.raw.textszene3_1);
	    mSoundManager.addSound(5, R.raw.textszene3_2);
	    mSoundManager.addSound(6, R.raw.textszene3_3);
    	}
    	
    	
    	@Override
        public void onResume(){
    		super.onResume();
       		// onPause released both players, so they are recreated here rather than restarted; on
       		// the first resume this also replaces the players that onCreateView just made. The
       		// background is rebuilt only if a player object existed before.
       		if (hintergrund!=null) 
       		{
       			hintergrund.release();
       			hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1);
            	if(hintergrund!=null)hintergrund.setLooping(true);
            	if(hintergrund!=null && soundOn==true)hintergrund.start();

       		}
       		// The narration is always recreated, but it plays only when sprecherOn is set; it then
       		// ducks the background until Scene3ResumeSpeechListener is called.
       		if (stimme!=null) stimme.release();
       		stimme= MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene3a);
       		if (sprecherOn==true)
         	{
         		if (stimme!=null) stimme.setLooping(false);
         		if (stimme!=null) stimme.start();
        		if (inscene && hintergrund!=null && sprecherOn==true) hintergrund.setVolume(0.1f, 0.1f);
                if (stimme!=null) stimme.setOnCompletionListener(new Scene3ResumeSpeechListener(this));
         	}
    	}
    	
        @Override
        public void onPause(){
        	super.onPause();

        	// The fields keep pointing at the released players, which is why onResume builds new
        	// ones instead of calling start.
        	if (hintergrund!=null)hintergrund.release();
    		if (stimme!=null)stimme.release();
        	Log.d(toString(), "CLEAN UP SOUND");
      		mSoundManager.stopAllSounds();
    	}
        
        /** Der Vordergrund */
        private void platziereBilder()
        {
            
        	// Set first, so that onStart does not place anything again on this instance.
        	placed = true;

        	//Image im StandardCenter erzeugen
            bg = (ImageView) scene.findViewById(R.id.szeneBg);     
           
           
            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene7));
            
            //TotalContainer setzen
            rot_mitteConScroll = new ContainerView(getActivity());
     		// Each element repeats one pattern: an outer ContainerView placed on R.id.bg with
     		// fractional coordinates plus the centring offsets, a layer inside it at 0 with the
     		// background size, and two frame ImageViews inside the layer at 0.
     		PictureTools.placeImage(
    			rot_mitteConScroll,
    			myImages.getBitmap(R.drawable.szene7_rot_mitte1),
    			0.4875f,
    			0.5377f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
      	
     		//Anderer TOtalContainer setzen
      		layerrot_mitte = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerrot_mitte,
    			myImages.getBitmap(R.drawable.szene7_rot_mitte1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			rot_mitteConScroll, zoomFaktor   			
     		 );
     		
     		// The first frame's bitmap size is the size for both frames, so the second frame is
     		// laid out with the first frame's dimensions.
     		Bitmap _bm = myImages.getBitmap(R.drawable.szene7_rot_mitte1);
     		
     		//Bild setzen
            szene7_rot_mitte1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_mitte1,
 					myImages.getBitmap(R.drawable.szene7_rot_mitte1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_mitte, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_rot_mitte2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_mitte2,
 					myImages.getBitmap(R.drawable.szene7_rot_mitte2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_mitte, zoomFaktor   			
 		 );
     		// Only the first frame is visible after placement.
     		szene7_rot_mitte2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            gelbConScroll = new ContainerView(getActivity());
     		PictureTools.placeImage(
    			gelbConScroll,
    			myImages.getBitmap(R.drawable.szene7_gelb1),
    			0.4632f,
    			0.1445f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layergelb = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layergelb,
    			myImages.getBitmap(R.drawable.szene7_gelb1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			gelbConScroll, zoomFaktor   			
     		 );
     		
     		// _bm is reused as the size source for each following element, always taken from that
     		// element's first bitmap.
     		_bm = myImages.getBitmap(R.drawable.szene7_gelb1);
     		
     		//Bild setzen
            szene7_gelb1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_gelb1,
 					myImages.getBitmap(R.drawable.szene7_gelb1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layergelb, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_gelb2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_gelb2,
 					myImages.getBitmap(R.drawable.szene7_gelb2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layergelb, zoomFaktor   			
 		 );
     		szene7_gelb2.setVisibility(View.INVISIBLE);
           
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            braunConScroll = new ContainerView(getActivity());
     		PictureTools.placeImage(
    			braunConScroll,
    			myImages.getBitmap(R.drawable.szene7_braun1),
    			0.3031f,
    			0.8094f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layerbraun = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerbraun,
    			myImages.getBitmap(R.drawable.szene7_braun1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			braunConScroll, zoomFaktor   			
     		 );
     		
     		// Brown element: the same three levels, anchored at fractions 0.3031 and 0.8094.
     		_bm = myImages.getBitmap(R.drawable.szene7_braun1);
     		
     		//Bild setzen
            szene7_braun1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_braun1,
 					myImages.getBitmap(R.drawable.szene7_braun1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerbraun, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_braun2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_braun2,
 					myImages.getBitmap(R.drawable.szene7_braun2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerbraun, zoomFaktor   			
 		 );
     		szene7_braun2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            rot_linksConScroll = new ContainerView(getActivity());
     		PictureTools.placeImage(
    			rot_linksConScroll,
    			myImages.getBitmap(R.drawable.szene7_rot_links1),
    			0.0718f,
    			0.3362f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layerrot_links = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerrot_links,
    			myImages.getBitmap(R.drawable.szene7_rot_links1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			rot_linksConScroll, zoomFaktor   			
     		 );
     		
     		// The size comes from rot_links1, but the view szene7_rot_links1 shows bitmap
     		// rot_links2, and szene7_rot_links2 shows rot_links1.
     		_bm = myImages.getBitmap(R.drawable.szene7_rot_links1);
     		
     		//Bild setzen
            szene7_rot_links1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_links1,
 					myImages.getBitmap(R.drawable.szene7_rot_links2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_links, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_rot_links2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_links2,
 					myImages.getBitmap(R.drawable.szene7_rot_links1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_links, zoomFaktor   			
 		 );
     		// Because the bitmaps are crossed, the visible frame here shows the rot_links2 image.
     		szene7_rot_links2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            rot_rechtsConScroll = new ContainerView(getActivity());
     		PictureTools.placeImage(
    			rot_rechtsConScroll,
    			myImages.getBitmap(R.drawable.szene7_rot_rechts1),
    			0.775f,
    			0.278f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layerrot_rechts = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerrot_rechts,
    			myImages.getBitmap(R.drawable.szene7_rot_rechts1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			rot_rechtsConScroll, zoomFaktor   			
     		 );
     		
     		// Same crossing as the left element: view 1 gets bitmap rot_rechts2 and view 2 gets
     		// rot_rechts1, both sized by rot_rechts1.
     		_bm = myImages.getBitmap(R.drawable.szene7_rot_rechts1);
     		
     		//Bild setzen
            szene7_rot_rechts1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_rechts1,
 					myImages.getBitmap(R.drawable.szene7_rot_rechts2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_rechts, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_rot_rechts2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_rot_rechts2,
 					myImages.getBitmap(R.drawable.szene7_rot_rechts1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerrot_rechts, zoomFaktor   			
 		 );
     		szene7_rot_rechts2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            gruenConScroll = new ContainerView(getActivity());
     		PictureTools.placeImage(
    			gruenConScroll,
    			myImages.getBitmap(R.drawable.szene7_gruen1),
    			0.7062f,
    			0.8094f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layergruen = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layergruen,
    			myImages.getBitmap(R.drawable.szene7_gruen1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			gruenConScroll, zoomFaktor   			
     		 );
     		
     		// Green element: same pattern, anchored at 0.7062 and 0.8094.
     		_bm = myImages.getBitmap(R.drawable.szene7_gruen1);
     		
     		//Bild setzen
            szene7_gruen1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_gruen1,
 					myImages.getBitmap(R.drawable.szene7_gruen1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layergruen, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_gruen2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_gruen2,
 					myImages.getBitmap(R.drawable.szene7_gruen2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layergruen, zoomFaktor   			
 		 );
     		szene7_gruen2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            blau_obenConScroll = new ContainerView(getActivity());
     		// Fractions 0 and 0, so only offsetB and offsetH move this container.
     		PictureTools.placeImage(
    			blau_obenConScroll,
    			myImages.getBitmap(R.drawable.szene7_blau_oben1),
    			0,
    			0,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layerblau_oben = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerblau_oben,
    			myImages.getBitmap(R.drawable.szene7_blau_oben1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			blau_obenConScroll, zoomFaktor   			
     		 );
     		
     		_bm = myImages.getBitmap(R.drawable.szene7_blau_oben1);
     		
     		//Bild setzen
            szene7_blau_oben1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_blau_oben1,
 					myImages.getBitmap(R.drawable.szene7_blau_oben1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerblau_oben, zoomFaktor   			
 		 );
     		
     	   //Bild setzen
            szene7_blau_oben2=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_blau_oben2,
 					myImages.getBitmap(R.drawable.szene7_blau_oben2),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerblau_oben, zoomFaktor   			
 		 );
     		szene7_blau_oben2.setVisibility(View.INVISIBLE);
           
           //////////////////////////////////////////////////////////
           
           //TotalContainer setzen
            blau_untenConScroll = new ContainerView(getActivity());
     		// Lower blue element: it gets only one frame view and no hidden second frame.
     		PictureTools.placeImage(
    			blau_untenConScroll,
    			myImages.getBitmap(R.drawable.szene7_blau_unten1),
    			0.0289f,
    			0.8094f,
    			offsetB,
    			offsetH,
    			hgW,
    			hgH,
    			false,
    			(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor   			
     		 );
     		
     		//Anderer TOtalContainer setzen
      		layerblau_unten = new RelativeLayout(getActivity());
     		PictureTools.placeImage(
    			layerblau_unten,
    			myImages.getBitmap(R.drawable.szene7_blau_unten1),
    			0,
    			0,
    			0,
    			0,
    			hgW,
    			hgH,
    			false,
    			blau_untenConScroll, zoomFaktor   			
     		 );
     		
     		// The single blau_unten frame is sized by its own bitmap, like the first frame of
     		// every other element.
     		_bm = myImages.getBitmap(R.drawable.szene7_blau_unten1);
     		
     		//Bild setzen
            szene7_blau_unten1=new ImageView(getActivity());

     		PictureTools.placeImage(
 					szene7_blau_unten1,
 					myImages.getBitmap(R.drawable.szene7_blau_unten1),
 					0,
 					0,
 					0,
 					0,
 					_bm.getWidth(),
 					_bm.getHeight(),
 					true,
 					layerblau_unten, zoomFaktor   			
 		 );
     		
            // Sent only after every element has been added to the layout.
            VorhangAufHandler.sendEmptyMessage(0);
        
     		// The TimerTask runs on the Timer's own background thread 800 ms after placement, not
     		// on the UI thread.
     		Timer aniTimer = new Timer();
     		
     		aniTimer.schedule(new Scene3AniStartTask(this), 800);
        }

    }
}
