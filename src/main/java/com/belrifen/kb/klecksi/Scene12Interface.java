/*
 * Builds one scene as a support-library Fragment. It scales a background bitmap to cover the
 * screen, stacks eight hidden image layers over it, and plays narration, looping background music
 * and short sound effects. onCreateView works out the zoom and offsets and sets up the players,
 * fonts and sliding text drawer. onStart places the images once, then messages the curtain handler
 * at once and the animation-start handler 800 ms later. onResume rebuilds both MediaPlayers and
 * onPause releases them. sprecherHandler and tonHandler switch voice and music at run time, and
 * with autoPlay set the narration's end turns the page through the gesture handler.
 */
package com.belrifen.kb.klecksi;

import android.content.res.Resources;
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

/**
 * Only a holder for the nested Scene12 fragment; it declares no methods of its own.
 */
public interface Scene12Interface {

	/**
	 * The flags soundOn, sprecherOn, autoPlay and inscene are shared between the lifecycle methods
	 * and the message handlers, which all run on the looper that the handlers were created on.
	 */
	public static class Scene12 extends Fragment {
		
		static final String PACKAGE = "com.belrifen.kb.klecksi";
		
		ImageView textalarm;
		Button textbutton;
		SlidingDrawer textDrawer;
		/**
		 * Receives a Bundle with "direction" set to "RIGHT2LEFT" when autoplayed narration
		 * finishes in onResume.
		 */
		Handler gHandler;
		/**
		 * Gets one empty message at the end of platziereBilder, once every image layer has been
		 * added.
		 */
		Handler VorhangAufHandler;
		
		RelativeLayout layerklecks1, layerklecks2, layerklecks3, layerklecks4, layerklecks5, layerklecks6, layerklecks7, layerklecks8;
		ImageView szene12_klecks1, szene12_klecks2, szene12_klecks3, szene12_klecks4, szene12_klecks5, szene12_klecks6, szene12_klecks7, szene12_klecks8;
		ContainerView klecks1ConScroll, klecks2ConScroll, klecks3ConScroll, klecks4ConScroll, klecks5ConScroll, klecks6ConScroll, klecks7ConScroll, klecks8ConScroll;
		
		boolean drueck = true;
		boolean autoPlay = false;
		boolean soundOn = true;
		boolean sprecherOn = true;
		/**
		 * Checked before every background volume change, so ducking and restoring only happen
		 * while this is true.
		 */
		boolean inscene = true;
		/**
		 * Set as the first step of platziereBilder, so a later onStart after onStop does not add
		 * the layers a second time.
		 */
		boolean placed = false; // Bilder hier schon platziert?
		/**
		 * Half of the scaled background's overflow beyond the screen, in whole pixels: offsetH
		 * vertically, offsetB horizontally.
		 */
		int offsetH, offsetB;
		/**
		 * Scaled background width as a percentage of the bitmap's own width, passed to every
		 * PictureTools.placeImage call.
		 */
		float zoomFaktor;
		
		ImageManager myImages;
		/**
		 * Pixel size of the background bitmap loaded in onCreateView; each ContainerView and layer
		 * RelativeLayout is placed with this size.
		 */
		float hgW, hgH;
		/**
		 * Screen size given to the parameterised constructor; the no-argument constructor leaves
		 * both at zero.
		 */
		int w, h;
		int klecksecount = 1;
		/**
		 * Fields rather than locals because onResume replaces them and onPause releases them.
		 * After release they stay non-null, which is what lets onResume's null check on
		 * hintergrund rebuild the music.
		 */
		MediaPlayer hintergrund, stimme;
		View scene;
		ImageView bg;
		
		/* Sound-Zeugs */
		SoundManager mSoundManager;
		// Klecksi spricht
		public final Handler sprecherHandler = new Handler() {
	        // The Bundle must carry a "switch" entry. The value "ON" starts the voice and ducks
	        // the music to 0.1. Any other value pauses the voice if it is playing.
	        @Override
	        public void handleMessage(Message msg) {
	            Bundle b = msg.getData();
	            Log.i(toString(),"MESSAGE: " + b.getString("switch"));
	            
	            if (b.getSerializable("switch").equals("ON")) {
	            	sprecherOn = true;
		            if (stimme != null)   stimme.start();
		            // Volume bei Hintergrund?
		            if (inscene && hintergrund != null && sprecherOn)   hintergrund.setVolume(0.1f,0.1f);
		            // This listener takes the place of the one set in onResume, so narration
		            // started from here only restores the music volume and never sends the
		            // autoplay page turn.
		            if (stimme != null) {
		            	stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
				            	// Volume wieder hoch, falls wir noch in der Szene
				            	if (inscene && hintergrund != null)
				            		hintergrund.setVolume(1,1);
							}
						});
		            }
	            } else {
	            	sprecherOn = false;
	            	if (stimme != null && stimme.isPlaying())   stimme.pause();
	            }
	            
	        }
	    };
	    // Sound des Hintergrundmusik
	    public final Handler tonHandler = new Handler() {
	        // The same "switch" protocol as sprecherHandler, but for the looping music and the
	        // SoundManager effects.
	        @Override
	        public void handleMessage(Message msg) {
	            Bundle b = msg.getData();
	            Log.i(toString(),"MESSAGE: " + b.getString("switch"));
	            // Starting happens before soundOn is set; the order does not matter here, because
	            // both run in one handler call.
	            if (b.getSerializable("switch").equals("ON")) {
	            	// Hintergrundmusik starten 
	            	if (hintergrund != null)   hintergrund.start();
	            	soundOn = true;
	            } else {
	            	soundOn = false;
	            	// Stops every sound-pool effect as well as the music, so a drawer sound or a
	            	// text clip cut off by switching the sound off does not play on.
	            	mSoundManager.stopAllSounds();
		            if (hintergrund != null && hintergrund.isPlaying())   hintergrund.pause();
	            }
	        }
	    };
	    // Handler für AutoPlay
		public final Handler autoPlayHandler = new Scene12AutoPlayHandler(this);
	    /**
	     * Exposes the swipe handler so other components can post to this scene; the handler object
	     * is built with this fragment passed to it.
	     */
	    public Handler getFirstSwipeHandler() { return firstSwipeHandler; }
		public final Handler firstSwipeHandler = new Scene12FirstSwipeHandler(this);
	    // Animationsstart 
	    final Handler aniStartHandler = new Scene12AniStartHandler(this);
		// Animationsstopp
		final Handler aniStopHandler = new Scene12AniStopHandler(this);
	    /**
	     * Gives outside code the handler that stops the scene's animation.
	     */
	    public Handler getAniStopHandler() {
			return aniStopHandler;
		}
		
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene12() {}

		/**
		 * Only this constructor sets the screen size and the gesture and curtain handlers that
		 * onCreateView and platziereBilder read. The three flags given here decide what onResume
		 * starts.
		 */
		public Scene12(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			
			this.gHandler = gestureHandler;
			this.VorhangAufHandler = vorhangaufHandler;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			// A new ImageManager is made for each view creation; onStop later marks it inactive.
			myImages = new ImageManager(getActivity());
			
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();

			// Zurechtschneiden wie die Bilder
			float realWidth = w;
			// Fits the bitmap to the screen width first, keeping its aspect ratio, and falls back
			// to the screen height if that leaves a gap. Example: a 1024×768 bitmap on an 800×480
			// screen gives realHeight 600, which is at least 480, so realWidth stays 800.
			float realHeight = ((float)hg.getHeight() / hg.getWidth()) * realWidth;
			// Example: on an 800×700 screen the fitted height of 600 is too short, so realHeight
			// becomes 700 and realWidth becomes 1024/768×700 ≈ 933.3.
			if (realHeight < h) {
				realHeight = h;
				realWidth = ((float)hg.getWidth() / (float)hg.getHeight()) * realHeight;
			}

			// For the 1024-wide bitmap scaled to 800 this gives 100/1024×800 = 78.125; for the
			// 933.3 case it gives about 91.15.
			zoomFaktor = 100.0f / hg.getWidth() * realWidth;
			Log.d(toString(), "ZOOMFAKTOR: " + zoomFaktor);
			// The cast applies to the difference before the integer division. (600−480)=120 gives
			// offsetH 60, and 933.3−800 truncates to 133, giving offsetB 66, so the scaled image
			// is centred with its overflow split on both sides.
			offsetH = (int)(realHeight - h) / 2;
			offsetB = (int)(realWidth - w) / 2;

			// Inflated without attaching to the container; the fragment manager adds the returned
			// view. platziereBilder later looks up R.id.szeneBg and R.id.bg in this same view.
			scene = inflater.inflate(R.layout.scene, container, false);

			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene12PageLeftListener(this));

			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene12PageRightListener(this));
			
			// Sounds
			mSoundManager = new SoundManager();
			// initSounds must run before loadSounds registers ids 1 to 7. Ids 2 and 3 are the
			// drawer open and close sounds used below.
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();
			// Sprachausgabe aka stimme
	        if (stimme == null) {
	        	// Made only if no player exists yet. onResume, which follows, releases and
	        	// replaces it anyway, and the replacement gets its own completion listener only
	        	// when sprecherOn is true.
	        	stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene12a);
				if (stimme != null) {
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new Scene12SpeechListener(this));
				}
	        }
	        
	        // Hintergrundmusik
	        if (hintergrund == null) {
	        	// Looping, so the music keeps going for as long as the scene plays it; start and
	        	// volume are handled in onResume and tonHandler.
	        	hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music7);
				if (hintergrund != null) {
					hintergrund.setLooping(true);
				}
	        }
	        
	        
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			// Final so both drawer listeners can change the handle's label between the open and
			// closed strings.
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);

			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
				@Override
				public void onDrawerOpened() {
					if(soundOn){
						mSoundManager.playSound(2);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_close));

					// Looked up through the activity rather than the scene view, and its
					// AnimationDrawable is stopped and hidden once the reader has opened the text.
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					final AnimationDrawable alarmani = (AnimationDrawable)textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});
			
			// Closing only plays sound 3 and restores the label; the hint image hidden on open is
			// not shown again here.
			textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
				@Override
				public void onDrawerClosed() {
					if(soundOn){
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}
			});
			
			// Both typefaces are read from the app's assets each time the view is created.
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),"fonts/droidserif.ttf");
			TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);
			
	        Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),"fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			Resources res = getResources();
			// The scene text resource is parsed as HTML, so its markup becomes styled spans in the
			// TextView.
			Spanned marked_upText = Html.fromHtml(res.getString(R.string.textSzene12a));
			textszene1.setText(marked_upText);

			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			// The animation resource is set as the background before casting, so getBackground
			// returns an AnimationDrawable.
			textalarm.setBackgroundResource(R.anim.buttonbg);
			final AnimationDrawable buttonBg = (AnimationDrawable)textalarm.getBackground();
			// Starting is posted to the view's queue instead of being done inline; AnimStarter
			// receives the drawable and runs once the view processes the runnable.
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
        
			return scene;
		}

		@Override
		public void onStart() {
	        super.onStart();
	        Log.i(toString(),"onSTART");
            Log.i(toString(),"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
            // Native heap is logged before and after to show what placing the bitmaps costs.
            if (!placed)   platziereBilder();
    		Log.i(toString(),"NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
	    }
		
		@Override
	    public void onStop() {
	    	super.onStop();
	    	Log.i(toString(),"onSTOP");
	    	// The only place here that deactivates the image manager; onCreateView makes a fresh
	    	// one on the next view creation.
	    	myImages.setActive(false);
	    }
		
		/**
		 * Ids 4 to 7 are scene text clips registered with the pool; no shown code plays them.
		 */
		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.textszene12a_1);
			mSoundManager.addSound(5, R.raw.textszene12b_1);
			mSoundManager.addSound(6, R.raw.textszene12b_2);
			mSoundManager.addSound(7, R.raw.textszene12b_3);
		}
		
		@Override
		public void onResume() {
			super.onResume();

			// Hintergrundmusik
			if (hintergrund != null) {
				// Rebuilt only when a music player already exists, which is always true after
				// onCreateView or onPause because neither clears the field. Released first so the
				// old native player is freed before the new one is made.
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.music7);
				if (hintergrund != null)
					hintergrund.setLooping(true);

				// The new player is started only when soundOn is true; otherwise it stays idle
				// until tonHandler sends "ON".
				if (hintergrund != null && soundOn)
					hintergrund.start();
			}
			// Sprache
			if (stimme != null)   stimme.release();
			// The voice is always recreated, so each resume restarts narration from the beginning
			// when sprecherOn is set.
			stimme = MediaPlayer.create(getActivity().getBaseContext(),
					R.raw.szene12a);
			if (sprecherOn) {
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null)
					stimme.start();
				// Ducks the music while the voice plays. The listener below undoes this only in
				// the non-autoplay branch, because with autoPlay the scene is left.
				if (inscene && hintergrund != null && sprecherOn)
					hintergrund.setVolume(0.1f, 0.1f);
				if (stimme != null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							Log.i(toString(), "Erster Text aus");
							Log.i(toString(), "AutoPlay " + autoPlay);
							// With autoPlay the end of narration sends a right-to-left swipe to
							// the gesture handler instead of restoring the volume.
							if (autoPlay) {
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							} else {
								// Volume wieder hoch, falls wir noch in der
								// Szene
								if (inscene && hintergrund != null)
									hintergrund.setVolume(1, 1);
							}
						}
					});
				}
			}// Ende sprecherOn
		}

		@Override
	    public void onPause() {
			super.onPause();
			// Both players are released but the fields keep their references; onResume depends on
			// this to rebuild them.
			if (hintergrund != null)   hintergrund.release();
			if (stimme != null)   stimme.release();
			Log.d(toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
	    }
		
		// Diverse Blieder platzieren -> Nur einmal am Beginn der Szene!
		private void platziereBilder() {
			// Set first, so the flag is true even if a later step throws.
			placed = true;

			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			// The displayed background is bgszene11, while the scaling sizes were taken from
			// bgszene17 in onCreateView.
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene11));
			
			// ########################
			// ##         Klecks 1 ##
			// ########################
			klecks1ConScroll = new ContainerView(getActivity());
			// Each blot uses three nested views. A ContainerView the size of the background,
			// shifted by the centring offsets, goes into R.id.bg. A RelativeLayout of the same
			// size sits at 0,0 inside it, and holds the blot's ImageView.
			PictureTools.placeImage(klecks1ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks1 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks1, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks1ConScroll, zoomFaktor);
            
            Bitmap malklecks1 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            szene12_klecks1 = new ImageView(getActivity());
            // Unlike the two containers, the ImageView is sized to the blot bitmap itself and
            // passed true as the flag. It starts invisible, so the animation handlers decide when
            // it appears.
            PictureTools.placeImage(szene12_klecks1, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(), true, layerklecks1, zoomFaktor);
            szene12_klecks1.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 2 ##
            // ########################
            klecks2ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks2ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi2), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks2 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks2, myImages.getBitmap(R.drawable.szene12_klecksi2), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks2ConScroll, zoomFaktor);
            
            Bitmap malklecks2 = myImages.getBitmap(R.drawable.szene12_klecksi2);
            
            szene12_klecks2 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks2, myImages.getBitmap(R.drawable.szene12_klecksi2), 0.0f, 0.0f, 0, 0, malklecks2.getWidth(), malklecks2.getHeight(), true, layerklecks2, zoomFaktor);
            szene12_klecks2.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 3 ##
            // ########################
            klecks3ConScroll = new ContainerView(getActivity());
            // From blot 3 on, both containers and the size bitmap malklecks3 use szene12_klecksi1,
            // and only the ImageView shows its own drawable. So blots 3 to 8 are laid out with
            // blot 1's pixel size.
            PictureTools.placeImage(klecks3ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks3 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks3, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks3ConScroll, zoomFaktor);
            
            Bitmap malklecks3 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            szene12_klecks3 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks3, myImages.getBitmap(R.drawable.szene12_klecksi3), 0.0f, 0.0f, 0, 0, malklecks3.getWidth(), malklecks3.getHeight(), true, layerklecks3, zoomFaktor);
            szene12_klecks3.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 4 ##
            // ########################
            klecks4ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks4ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks4 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks4, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks4ConScroll, zoomFaktor);
            
            Bitmap malklecks4 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            
            szene12_klecks4 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks4, myImages.getBitmap(R.drawable.szene12_klecksi4), 0.0f, 0.0f, 0, 0, malklecks4.getWidth(), malklecks4.getHeight(), true, layerklecks4, zoomFaktor);
            szene12_klecks4.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 5 ##
            // ########################
            klecks5ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks5ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks5 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks5, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks5ConScroll, zoomFaktor);
            
            Bitmap malklecks5 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            
            szene12_klecks5 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks5, myImages.getBitmap(R.drawable.szene12_klecksi5), 0.0f, 0.0f, 0, 0, malklecks5.getWidth(), malklecks5.getHeight(), true, layerklecks5, zoomFaktor);
            szene12_klecks5.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 6 ##
            // ########################
            klecks6ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks6ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks6 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks6, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks6ConScroll, zoomFaktor);
            
            Bitmap malklecks6 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            
            szene12_klecks6 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks6, myImages.getBitmap(R.drawable.szene12_klecksi6), 0.0f, 0.0f, 0, 0, malklecks6.getWidth(), malklecks6.getHeight(), true, layerklecks6, zoomFaktor);
            szene12_klecks6.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 7 ##
            // ########################
            klecks7ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks7ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks7 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks7, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks7ConScroll, zoomFaktor);
            
            Bitmap malklecks7 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            
            szene12_klecks7 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks7, myImages.getBitmap(R.drawable.szene12_klecksi7), 0.0f, 0.0f, 0, 0, malklecks7.getWidth(), malklecks7.getHeight(), true, layerklecks7, zoomFaktor);
            szene12_klecks7.setVisibility(View.INVISIBLE);
            
            // ########################
            // ##         Klecks 8 ##
            // ########################
            klecks8ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(klecks8ConScroll, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout)scene.findViewById(R.id.bg), zoomFaktor);
            
            layerklecks8 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecks8, myImages.getBitmap(R.drawable.szene12_klecksi1), 0.0f, 0.0f, 0, 0, hgW, hgH, false, klecks8ConScroll, zoomFaktor);
            
            Bitmap malklecks8 = myImages.getBitmap(R.drawable.szene12_klecksi1);
            
            
            szene12_klecks8 = new ImageView(getActivity());
            PictureTools.placeImage(szene12_klecks8, myImages.getBitmap(R.drawable.szene12_klecksi8), 0.0f, 0.0f, 0, 0, malklecks8.getWidth(), malklecks8.getHeight(), true, layerklecks8, zoomFaktor);
            szene12_klecks8.setVisibility(View.INVISIBLE);

            // ########################
            // ##  Bildschirm einblenden
            // ########################
            VorhangAufHandler.sendEmptyMessage(0);
            // ########################
            // ##  Animation starten ##
            // ########################
            Timer aniTimer = new Timer();
            // TimerTask runs on the Timer's background thread, so it only posts to
            // aniStartHandler, which does the animation work on the handler's own thread 800 ms
            // after the curtain message.
            aniTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);
		}
	}
}
