/*
 * Shows one scene of an illustrated story as an Android fragment: it scales a background to the
 * screen, stacks a character, her mouth and a cloud over it, plays narration over looping music,
 * and offers the scene text in a sliding drawer. The owner passes in the screen size and two
 * handlers, then toggles narrator, sound and autoplay through the public handlers, each reading a
 * "switch" string. Lifecycle order matters: onCreateView computes the scale and builds the
 * players, onStart places the images once, onResume recreates both players, and onPause releases
 * them. With autoplay on, finished narration posts a RIGHT2LEFT page turn to gHandler.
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
import java.util.TimerTask;

/**
 * Holds no members of its own; it only wraps the fragment as a static nested class so it can be
 * created without an outer instance.
 */
public interface Scene22Interface {
	public static class Scene22 extends Fragment {

		boolean drueck = true;
		boolean autoPlay = false;
		boolean soundOn = true;
		boolean sprecherOn = true;

		// Standard Szene Variablen
		View scene;
		/**
		 * Screen width and height; only the seven-argument constructor sets these.
		 */
		int w;
		int h;
		/**
		 * Pixel size of the sizing background bitmap, handed to every top-level placeImage call
		 * together with the fractional positions.
		 */
		float hgW;
		float hgH;

		// Bilder
		ImageManager myImages;
		/**
		 * Half of how far the scaled background overflows the screen horizontally and vertically,
		 * so placed images line up with the centred background.
		 */
		int offsetB;
		int offsetH;
		/**
		 * Scaled background width as a percentage of its pixel width.
		 */
		float zoomFaktor;

		// Ebene 1 Zeug
		ContainerView wolkenConScroll;
		RelativeLayout layerwolken;
		ImageView szene22_wolken;
		
		ContainerView klecksineConScroll;
		RelativeLayout layerklecksine;
		ImageView szene22_klecksine;
		ImageView szene22_klecksine_mund;
		ImageView bg;

		// SOUND
		SoundManager mSoundManager;
		MediaPlayer stimme;
		MediaPlayer hintergrund;
		
		// Texteinblendung:
		SlidingDrawer textDrawer;
		Button textbutton;
		ImageView textalarm;
		/**
		 * Set only to true in this class; it gates the ducking and restoring of music volume.
		 */
		boolean inscene = true;

		// Handling der Handler
		Handler gHandler;
		Handler VorhangAufHandler;

		//Flag wenn platiert:
		boolean placed = false;
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene22() {}

		public Scene22(int w1, int h1, Handler gHandler1, Handler VorhangAufHandler1, boolean autoPlay1, boolean soundOn1,
				boolean sprecherOn1) {
			// Grösse des Bildschirms holen:
			w = w1;
			h = h1;
			autoPlay = autoPlay1;
			soundOn = soundOn1;
			sprecherOn = sprecherOn1;
			gHandler = gHandler1;
			VorhangAufHandler = VorhangAufHandler1;
		}
		
		public Handler getAniStopHandler(){
			return aniStopHandler;
		}
		
		public Handler getFirstSwipeHandler(){
			return firstSwipeHandler;
		}
		
		static final String PACKAGE = "com.belrifen.kb.klecksi";
		/**
		 * Turning the narrator on restarts narration, drops music to 10 percent and installs a
		 * listener that only restores full volume. That listener replaces any earlier one,
		 * including the autoplay page-turn listener. Turning it off pauses narration but leaves
		 * the music volume as it is.
		 */
		public final Handler sprecherHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
				// Every message to these handlers must carry a "switch" value; anything other than
				// "ON" counts as off.
				if (b.getSerializable("switch").equals("ON")) {
					sprecherOn = true;
					if (stimme != null)
						stimme.start();
					if(inscene && hintergrund!=null && sprecherOn){
						hintergrund.setVolume(0.1f, 0.1f);
					}
					if (stimme != null)
						stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								if(inscene && hintergrund!=null )
									hintergrund.setVolume(1f, 1f);
							}
						});
				} else {
					sprecherOn = false;
					if (stimme != null && stimme.isPlaying())
						stimme.pause();
				}
			}
		};

		/**
		 * Off stops all sound effects and pauses the music; on resumes the music from where it
		 * paused.
		 */
		public final Handler tonHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

				if (b.getSerializable("switch").equals("ON")) {
					if (hintergrund != null)
						hintergrund.start();
					soundOn = true;
				} else {
					soundOn = false;
					mSoundManager.stopAllSounds();
					if (hintergrund != null && hintergrund.isPlaying()) {
						hintergrund.pause();
					}
				}
			}
		};
		
		/**
		 * Autoplay forces the narrator on and swaps in a completion listener that asks for the
		 * next page instead of restoring volume. Narration starts only if it is not already
		 * playing, so a running narration is not restarted.
		 */
		public final Handler autoPlayHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					autoPlay = true;
					sprecherOn=true;
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay " + autoPlay);

							if (autoPlay) {
								// The page turn is a message to the owner's gHandler whose only
								// data is "direction" = "RIGHT2LEFT".
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);		

							}
							else {
								// Without autoplay, the music comes back to full volume after
								// narration ends.
								if(inscene && hintergrund!=null ){
									hintergrund.setVolume(1f, 1f);
								}
							}
						}
					});		
					if (!stimme.isPlaying()) {
						stimme.start();
					}
					if(inscene && hintergrund!=null && sprecherOn){
						hintergrund.setVolume(0.1f, 0.1f);
					}
	
				} else {
					autoPlay = false;
				}
			}
		};
		
		// Handler fuer Animationsstart-Request
		final Handler aniStartHandler = new Scene22AniStartHandler(this);
		
		// Handler fuer Animationsende-Request
		final Handler aniStopHandler = new Scene22AniStopHandler(this);
				
		// Handler nach dem ersten Swipe:
		final Handler firstSwipeHandler = new Scene22FirstSwipeHandler(this);
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			myImages = new ImageManager(getActivity());
			
			// MAGIC SCALING: bitteschööön
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			
			this.hgW = hg.getWidth();
			this.hgH = hg.getHeight();
			
            // Automatisches Skalieren:
            float bW = w;
            // Fit the width first, then grow to fill the height if needed. Example: background
            // 1000x750 on an 800x700 screen gives bH 600, which is below 700, so bH becomes 700
            // and bW 933.33. zoomFaktor is then 93.33, offsetH is 0, and offsetB is (int)133.33 /
            // 2 = 66 by integer division.
            float bH = (float)hg.getHeight() / hg.getWidth() * bW;
            if(bH < h){
                bH = h;
                bW = (float)hg.getWidth() / hg.getHeight() * bH;
            }
            this.zoomFaktor = (float)100 / hg.getWidth() * bW; // nicht dynamisch
            Log.d(this.toString(), "ZOOMFAKTOR: " + this.zoomFaktor);
            this.offsetH = (int) (bH - h) / 2;
            this.offsetB = (int) (bW - w) / 2;
            
			scene = inflater.inflate(R.layout.scene, container, false);
			 Button left = (Button) scene.findViewById(R.id.pageLeft);
			 left.setOnClickListener(new Scene22PageLeftListener(this));
			 Button right = (Button) scene.findViewById(R.id.pageRight);
			 right.setOnClickListener(new Scene22PageRightListener(this));
			// Sounds zuweisen an spezifischen Events:
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			// Sound ids 1 to 5 are used with playSound; the drawer listeners use ids 2 and 3.
			loadSounds();
			// Sprecher an
			if(stimme==null){
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene22a);
				if(stimme!=null){
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new Scene22SpeechListener(this));
				}
			}
			
			// ...und Musik
			if (hintergrund == null)
				{
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music7);
				if(hintergrund!=null)
					hintergrund.setLooping(true);
				}
			
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
    		final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
    		// On opening, the drawer plays sound 2, relabels its handle and stops and hides the
    		// blinking text hint.
    		textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener(){
	    		public void onDrawerOpened(){
	    			if(soundOn)
	    				mSoundManager.playSound(2);
	    			drawerHandler.setText(getResources().getString(R.string.slider_close));
	    			textalarm = (ImageView)getActivity().findViewById(R.id.textalarm);
	    	        AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground(); 
	    	        alarmani.stop();
                    textalarm.setVisibility(View.INVISIBLE);
	    		}});
    		
		    textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener(){
		    	public void onDrawerClosed(){
		    	     	if(soundOn)	
		    	     		mSoundManager.playSound(3);
		    			drawerHandler.setText(getResources().getString(R.string.slider_text));
	    		}});
		    
		    // Both fonts load from the app's assets and must exist there.
		    final Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
		    TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);
			
			final Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
			textbutton = (Button)scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);
			
			// The scene text string holds HTML markup, so it is parsed into styled text first.
			Spanned marked_upText = Html
				    .fromHtml(getResources().getString(R.string.textSzene22a));
			textszene1.setText(marked_upText);
			
			textalarm = (ImageView)scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
	        final AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
	        // The start is posted rather than run directly, so it runs on the UI thread after the
	        // view is laid out.
	        textalarm.post(new AnimStarter(buttonBg));
	        textalarm.setVisibility(View.VISIBLE);	    
	        return scene;
		}

		@Override
		public void onStart() {
			super.onStart();
			Log.i(this.toString(), "onSTART");
			Log.i(this.toString() , "NATIVE HEAP: " + android.os.Debug.getNativeHeapAllocatedSize() + "/" + android.os.Debug.getNativeHeapSize());
			// placed keeps images from being added twice when the fragment is stopped and started
			// again.
			if(!placed)
			this.platziereBilder();
            Log.i(this.toString() , "NATIVE HEAP: " + android.os.Debug.getNativeHeapAllocatedSize() + "/" + android.os.Debug.getNativeHeapSize());
		}
		
		@Override
		public void onStop() {
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			myImages.setActive(false);
		}
		
		
			/**
			 * Registers the effect sounds by id; ids 4 and 5 are not played anywhere in this
			 * class.
			 */
			private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene22_1);
			mSoundManager.addSound(5, R.raw.textszene22_2);

		}
		
		
		@Override
		public void onResume() {
			super.onResume();
			// Music is recreated only if a player existed. After onPause the field still holds the
			// released player, so a fresh one is built and started only when sound is on.
			if (hintergrund != null) {
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(),
						R.raw.music7);
				if(hintergrund!=null)
					hintergrund.setLooping(true);
				if (hintergrund != null && soundOn) {
					hintergrund.start();
				}
			}
			
			// Narration is always rebuilt, so each resume starts it again from the beginning when
			// the narrator is on.
			if(stimme!=null)
				stimme.release();
			stimme = MediaPlayer.create(getActivity().getBaseContext(),
					R.raw.szene22a);
			if (sprecherOn) {
				if(stimme!=null)
					stimme.setLooping(false);
				if(stimme!=null)
					stimme.start();
				// Music is ducked to 10 percent while the narrator speaks.
				if(inscene && hintergrund!=null && sprecherOn){
					hintergrund.setVolume(0.1f, 0.1f);
				}
				if(stimme!=null)
				stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						Log.i(this.toString(), "Erster Text aus");
						Log.i(this.toString(), "AutoPlay " + autoPlay);

						if (autoPlay) {
							Message msg = gHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putString("direction", "RIGHT2LEFT");
							msg.setData(b);
							gHandler.sendMessage(msg);							
						} else {
							if(inscene && hintergrund!=null )
							hintergrund.setVolume(1f, 1f);
	           		  	}
					}	
				} );
			}

		}

		@Override
		public void onPause() {
			super.onPause();
			// Both players are released, but the fields keep their references until onResume
			// replaces them.
			if (hintergrund != null) {
				hintergrund.release();
			}
			if (stimme != null) {
				stimme.release();
			}
			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
		}
		
		/**
		 * Each figure is nested three deep: a ContainerView placed by fractions on the background
		 * with the screen offsets, a RelativeLayout inside it sized from the same bitmap, and the
		 * ImageView inside that. Inner levels use zero offsets and the figure bitmap's own size.
		 */
		private void platziereBilder() {
			placed = true;
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene20));
            
            // Klecksine:
            klecksineConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecksineConScroll, myImages.getBitmap(R.drawable.szene22_klecksine), 0.3531f, 0.1555f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            layerklecksine = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene22_klecksine), 0, 0, 0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);
            Bitmap klecksine = myImages.getBitmap(R.drawable.szene22_klecksine);
            szene22_klecksine = new ImageView(getActivity());
            PictureTools.placeImage(szene22_klecksine, myImages.getBitmap(R.drawable.szene22_klecksine), 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);

            szene22_klecksine_mund = new ImageView(getActivity());
            // The mouth sits in the same layer as Klecksine, at 0.34 and 0.48 measured against the
            // Klecksine bitmap's size, not the background's.
            PictureTools.placeImage(szene22_klecksine_mund, myImages.getBitmap(R.drawable.szene22_klecksine_mund1), 0.34f, 0.48f, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, layerklecksine, zoomFaktor);
            
            // Wolken:
		    wolkenConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(wolkenConScroll, myImages.getBitmap(R.drawable.szene22_wolke), 0.14296f, 0.42490003f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            layerwolken = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerwolken, myImages.getBitmap(R.drawable.szene22_wolke), 0, 0, 0, 0, hgW, hgH, false, wolkenConScroll, zoomFaktor);
            Bitmap wolken = myImages.getBitmap(R.drawable.szene22_wolke);
            szene22_wolken = new ImageView(getActivity());
            PictureTools.placeImage(szene22_wolken, myImages.getBitmap(R.drawable.szene22_wolke), 0, 0, 0, 0, wolken.getWidth(), wolken.getHeight(), true, layerwolken, zoomFaktor);
            
            // Gehe, Aktivitäten mein Licht!
            VorhangAufHandler.sendEmptyMessage(0);
            // TimerTask runs on a background thread, so it only sends a message, and
            // aniStartHandler does the work on the UI thread 800 ms later.
            Timer aniTimer= new Timer();
            aniTimer.schedule(new TimerTask() {
           	  public void run() {
           		aniStartHandler.sendEmptyMessage(0);
           	  }
           	}, 800 );
            
          
		}
		
		
	

	}
}
