/*
 * Shows one illustrated page as a Fragment: it scales a background to fill the screen and stacks
 * eight same-sized frame images inside a container. It also plays a looping background track and a
 * narrator track, and reacts to on/off switch messages for sound, narrator and autoplay. The
 * constructor stores the screen size and two outside handlers. onCreateView computes the zoom
 * factor and offsets, inflates the layout and wires the page buttons, the text drawer and the
 * sounds. onStart places the images once, signals VorhangAufHandler and schedules the first
 * animation. onResume recreates both media players and onPause releases them. When autoPlay is on
 * and narration finishes, a RIGHT2LEFT page-turn message goes to gHandler.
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

public interface Scene9Interface {
	/**
	 * The boolean flags are shared by the switch handlers, the media completion listeners and the
	 * lifecycle methods, which read them when they run rather than when they were set up.
	 */
	public static class Scene9 extends Fragment {
		/** packkage of application */
		static final String PACKAGE = "com.belrifen.kb.klecksi";
		/** screenWidth, screenHeight */
		int w, h;
		/** width of background originally */
		float hgW;							
		/** height of background originally */
		float hgH;							
		/** offset of background */
		int offsetB, offsetH;				
		/** root view */
		View scene;							
		/** scrollthread */
		volatile ScrollThread scroller;	
		boolean drueck = true;
		/** autoplay value */
		boolean autoPlay = false;
		/** sound value */
		boolean soundOn = true;
		/** Sprecher value */
		boolean sprecherOn = true;
		/** scene activated ? */
		boolean inscene = true;
		/** was the image placed? */
		boolean placed = false;			
		/** how much was the bg scrolled? */
		int scrolled = 0;					
		/** zoomfactor*/
		float zoomFaktor;		
		/** image containing klecksine */					
		ContainerView klecksineConScroll;		
		/** layercontainer klecksen */
		 RelativeLayout layerklecksine;
		/** SoundManager */
		SoundManager mSoundManager;					
		ImageView szene3_klecksine0;					
		ImageView szene3_klecksine1;					
		ImageView szene3_klecksine2;					
		ImageView szene3_klecksine3;					
		ImageView szene3_klecksine4;				
		ImageView szene3_klecksine5;				
		ImageView szene3_klecksine6;				
		ImageView szene3_klecksine7;
		/** Imagemanager */
		ImageManager myImages;	
		/** background sound */
		MediaPlayer hintergrund;
		/** Sprecher */
		MediaPlayer stimme;
		/**Slider*/
		SlidingDrawer textDrawer;
		/**Handlebutton */
		Button textbutton;
		/**Helppoint */
	    ImageView textalarm;
		/** background image */
		ImageView bg;
		/** receives the page turn requests */
		Handler gHandler;
		/** notified once the images are placed */
		Handler VorhangAufHandler;
		
		/**
		 * konstruktor
		 * @param width
		 * @param height
		 * @param gestureHandler
		 * @param vorhangaufHandler
		 * @param AutoPlay
		 * @param SoundOn
		 * @param SprecherOn
		 */
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene9() {}

		/**
		 * Only stores values; nothing is built here. w and h are the screen size that onCreateView
		 * uses for scaling, and gHandler receives the autoplay page turns.
		 */
		public Scene9 (int width, int height, Handler gestureHandler,Handler vorhangaufHandler,boolean AutoPlay,boolean SoundOn,boolean SprecherOn) {
			w = width;
			h = height;
			autoPlay = AutoPlay;
			soundOn = SoundOn;
			sprecherOn = SprecherOn;
			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}
		
		/**
		 * Returns the handler wich is used to stop the animation 
		 * @return the handler
		 */
		public Handler getAniStopHandler(){
			// The handler is created in the field initializer with this fragment, so it exists
			// before onCreateView runs.
			return this.aniStopHandler;
		}
		/**
		 * Returns the handler wich is used for the first swipe
		 * @return the handler
		 */
		public Handler getFirstSwipeHandler(){
			return this.firstSwipeHandler;
		}
		
		/***
		 * Handles the on/off switch message for the narrator
		 */
		public final Handler sprecherHandler = new Handler() { 
			@Override 
			public void handleMessage(Message msg) { 
				// The message carries its state in the "switch" key; any value other than "ON"
				// takes the off branch.
				Bundle b = msg.getData(); 
				Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")){
					sprecherOn=true;
					if (stimme != null) {
						// A paused player resumes from where the off branch paused it.
						stimme.start();
					}
					if (inscene && hintergrund!=null &&  sprecherOn){
						// Lowers the background to 30% while the narrator speaks; the listener
						// below restores full volume when narration ends.
						hintergrund.setVolume(0.3f, 0.3f);
					}
					if (stimme != null) {
						// A MediaPlayer keeps only one completion listener, so this one replaces
						// the autoplay listener set in onCreateView or onResume. After this
						// switch, the end of narration only restores volume and never turns the
						// page.
						stimme.setOnCompletionListener(new OnCompletionListener() {
							public void onCompletion(MediaPlayer mediaPlayer) {
								if (inscene && hintergrund!=null){
									hintergrund.setVolume(1f, 1f);
								}
								}
			            });
					}
				
				}
				else{
					sprecherOn=false;
					if (stimme != null && stimme.isPlaying()){
						stimme.pause();
					}
				}
			} 
		}; 
		/***
		 * Handles the on/off switch message for the sound
		 */
		public final Handler tonHandler = new Handler() { 
			@Override 
			public void handleMessage(Message msg) { 
				Bundle b = msg.getData(); 
				Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
				// Turning sound on restarts the background even if the narrator is off; inscene is
				// not checked here.
				if (b.getSerializable("switch").equals("ON")){
					if (hintergrund!=null){
						hintergrund.start();
					}
					soundOn=true;
					
				}
				else{
					soundOn=false;
					// Stops effects from the sound pool such as the drawer sounds, then pauses the
					// looping background so a later ON resumes it.
					mSoundManager.stopAllSounds();
					if (hintergrund!=null){
						if (hintergrund.isPlaying()){
							hintergrund.pause();
						}
					}
				}
			} 
		}; 
		/***
		 * Handles the on/off switch message for autoplay
		 */
		public final Handler autoPlayHandler = new Handler() { 
			@Override 
			public void handleMessage(Message msg) { 
				Bundle b = msg.getData(); 
				Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));
				// Turning autoplay on also forces the narrator on, because the page turn is driven
				// by narration completion.
				if (b.getSerializable("switch").equals("ON")){
					autoPlay=true;
					sprecherOn=true;
					stimme.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer mediaPlayer) {
							Log.i(this.toString(),"Erster Text aus");
							Log.i(this.toString(),"AutoPlay "+autoPlay);
							 // autoPlay is read when narration finishes, so switching it off
							 // before then cancels the page turn.
							 if(autoPlay){
								 Message msgx = gHandler.obtainMessage();
								 Bundle b = new Bundle();
								 b.putString("direction", "RIGHT2LEFT" );
								 msgx.setData(b);
								 gHandler.sendMessage(msgx);
								
							 }
							 else{
								 if (inscene && hintergrund!=null){
										hintergrund.setVolume(1f, 1f);
									}
							 }
						
				        }
		            }); 
					// Starts only when the narrator is idle, so a switch during narration does not
					// disturb it.
					if (!stimme.isPlaying()){
						stimme.start();
					}
					if (inscene && hintergrund!=null && sprecherOn){
						hintergrund.setVolume(0.3f, 0.3f);
					}
				}
				else autoPlay=false;
			} 
		}; 
		/**
		 * This handler is used to start the fitst animation 
		 */
		final Handler aniStartHandler = new Scene9AniStartHandler(this);
		final Handler scrollHandler = new Scene9ScrollHandler(this);
		
		/**
		 * This handler stops the animation
		 */
		final Handler aniStopHandler = new Scene9AniStopHandler(this);
		final Handler firstSwipeHandler = new Scene9FirstSwipeHandler(this);

		/**
		 * arranges the images
		 */
		private void platziereBilder() {
			// Set first so that onStart does not run placement again for this instance.
			placed = true;
			// hintergrund
			bg = (ImageView) scene
					.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages
					.getBitmap(R.drawable.bgszene5));
			// Shifts the drawn content of the background view 400 pixels vertically.
			bg.scrollTo(0, 400);

		
			// The container sits at 32% across and 30% down the background, corrected by the
			// offsets and zoom computed in onCreateView.
			klecksineConScroll = new ContainerView(getActivity());
			PictureTools.placeImage(
					klecksineConScroll,
					myImages.getBitmap(R.drawable.szene3_klecks1),
					0.32f, 0.3f, offsetB, offsetH, hgW, hgH, false,
					(RelativeLayout) scene.findViewById(R.id.bg),
					zoomFaktor);
			
			// The layer fills the container at 0,0 and takes the size of the original background,
			// giving the frames below a common parent.
			layerklecksine = new RelativeLayout(getActivity());
			PictureTools.placeImage(
					layerklecksine,
					myImages.getBitmap(R.drawable.szene3_klecks1),
					0.0f, 0.0f, 0,0, hgW, hgH, false, klecksineConScroll,zoomFaktor);
			
		
			// Loaded only for its width and height, which set the reference size for all eight
			// frames.
			Bitmap klecksine2 = myImages.getBitmap(R.drawable.bgszene31);
			
	
			// The eight frames share the same origin and size. After placement only frame 1 is
			// visible; frames 0 and 2 to 7 start hidden.
			szene3_klecksine0 = new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine0,
							myImages
									.getBitmap(R.drawable.szene3_klecks0),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true,layerklecksine,zoomFaktor);
			szene3_klecksine0.setVisibility(View.INVISIBLE);

			szene3_klecksine1 = new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine1,
							myImages
									.getBitmap(R.drawable.szene3_klecks1),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			
			szene3_klecksine2 = new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine2,
							myImages
									.getBitmap(R.drawable.szene3_klecks2),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine2.setVisibility(View.INVISIBLE);
			
			szene3_klecksine3 = new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine3,
							myImages
									.getBitmap(R.drawable.szene3_klecks3),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine3.setVisibility(View.INVISIBLE);
			
			szene3_klecksine4 = new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine4,
							myImages
									.getBitmap(R.drawable.szene3_klecks4),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine4.setVisibility(View.INVISIBLE);
			
			szene3_klecksine5= new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine5,
							myImages
									.getBitmap(R.drawable.szene3_klecks5),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine5.setVisibility(View.INVISIBLE);
			
			
			szene3_klecksine6= new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine6,
							myImages
									.getBitmap(R.drawable.szene3_klecks6),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine6.setVisibility(View.INVISIBLE);
			
			
			szene3_klecksine7= new ImageView(getActivity());
			PictureTools
					.placeImage(
							szene3_klecksine7,
							myImages
									.getBitmap(R.drawable.szene3_klecks7),
							0f, 0f, 0, 0, klecksine2.getWidth(),
							klecksine2.getHeight(), true, layerklecksine,zoomFaktor);
			szene3_klecksine7.setVisibility(View.INVISIBLE);
			

			
			// Sent only after every image is in place, so the receiver sees a complete scene.
			VorhangAufHandler.sendEmptyMessage(0);
			
			
			
			// start the first animation after a short delay
			Timer aniTimer = new Timer();
			// The Timer runs on its own thread, so it only sends a message. The animation work
			// then runs on the thread of aniStartHandler after 800 ms.
			aniTimer.schedule(new TimerTask() {
				@Override 
				public void run() { 
					aniStartHandler.sendEmptyMessage(0);
					} 
			}, 800); 
			 
		}

		/**
		 * Called to create the view hierarchy associated with the fragment.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			// A new ImageManager is made on every view creation; onStop deactivates the previous
			// one.
			myImages = new ImageManager(getActivity());
			// Bildgroessenanpassungen
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();
			// Fits to the screen width first, then fits to the height if that leaves the screen
			// uncovered. Example with a 1000x750 bitmap on an 800x800 screen: realHeight 600 is
			// below 800, so realHeight becomes 800 and realWidth becomes 1066.67.
			float realWidth = w;
			float realHeight = ((float)hg.getHeight() / (float)hg
					.getWidth()) * realWidth;
			if (realHeight < h) {
				realHeight = h;
				realWidth = ((float)hg.getWidth() / (float)hg
						.getHeight()) * realHeight;
			}

			// The scaled width as a percentage of the bitmap width. In the example above it is
			// 100/1000*1066.67 = 106.67; on an 800x480 screen it would be 80.
			zoomFaktor = (float)100/(float)hg.getWidth() * realWidth;
			Log.d(this.toString(),"ZOOMFAKTOR: " + zoomFaktor);
			// offset
			offsetH = ((int) (realHeight - h)) / 2;
			offsetB = ((int) (realWidth - w)) / 2;

			// Not attached to the container here; the fragment manager adds the returned view
			// itself.
			scene = inflater.inflate(R.layout.scene, container, false);

			// Button, um zum naechsten oder vorherigen Bild zu wechseln
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene9PageLeftListener(this));

			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene9PageRightListener(this));

			// Sounds
			mSoundManager = new SoundManager();
			mSoundManager
					.initSounds(getActivity().getBaseContext());

			loadSounds();
			// narrator voice
			if (stimme == null){
				stimme = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.szene9a);
				if (stimme != null) {
					stimme.setLooping(false);
					stimme.setOnCompletionListener(new OnCompletionListener() {

						
						public void onCompletion(MediaPlayer mediaPlayer) {
							// With autoPlay, the end of narration asks gHandler for a
							// right-to-left page turn; otherwise only a log line is written.
							if(autoPlay){
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT" );
								msg.setData(b);
								gHandler.sendMessage(msg);				
							}
							else Log.i(this.toString(),"Sound10");
						
							
						}

					});
				}
			}
			// background sound
			if (hintergrund == null){
				hintergrund = MediaPlayer.create(getActivity()
						.getBaseContext(), R.raw.escalator);
				if (hintergrund != null) {
					// The background loops until it is paused or released.
					hintergrund.setLooping(true);
				}
			}
			textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {
				
				public void onDrawerOpened() {
					if (soundOn){
						mSoundManager.playSound(2);
					}
					// The handle label switches between the close text and the open text as the
					// drawer moves.
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					// Looked up through the activity, and its background must be an
					// AnimationDrawable, as set in onCreateView. Opening the drawer stops the
					// blinking hint and hides it.
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
					AnimationDrawable alarmani= (AnimationDrawable)textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);

				}
			});
			textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {
				
				public void onDrawerClosed() {
					if (soundOn){
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));

				}
			});
			
			//TEXT
			
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/droidserif.ttf");
			final TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);
			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);
			// The string resource is parsed as HTML so its markup shows as styled text.
			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene9a));
			textszene1.setText(marked_upText);
			
			
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);
			textalarm.setBackgroundResource(R.anim.buttonbg);
		
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			
			// Posting puts the start on the view's message queue, so the frame animation begins
			// after the view has been laid out.
			textalarm.post(new AnimStarter(buttonBg));	
			textalarm.setVisibility(View.VISIBLE);
			
			
			
			return scene;
		}

		/**
		 * places the images on the first start
		 */
		@Override
		public void onStart() {
			super.onStart();
			Log.i(this.toString(),"onSTART");
			Log.i(this.toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());
			// onStart runs each time the fragment becomes visible, but placement happens only once
			// per instance. The heap logs before and after show the memory placement costs.
			if (!placed) {
				platziereBilder();
			}
			Log.i(this.toString(), "NATIVE HEAP: "
					+ Debug.getNativeHeapAllocatedSize() + "/"
					+ Debug.getNativeHeapSize());
		}

	
		/**
		 * deactivates the image manager
		 */
		@Override
		public void onStop() {
			super.onStop();
			Log.i(this.toString(),"onSTOP");
		
			// Marks the image manager inactive while the fragment is stopped.
			myImages.setActive(false);
		}

		/**
		 * Registers the page-turn and drawer sounds under ids 1, 2 and 3 in the sound pool.
		 */
		private void loadSounds() {
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
		}

		
		@Override
		public void onResume() {
			super.onResume();

			
			// onPause released the old player, and a released MediaPlayer cannot be used again. A
			// fresh one is created and started only when sound is on. This runs only when
			// onCreateView has already made a player.
			if (hintergrund != null){
					hintergrund.release();
					hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.escalator);
					if (hintergrund != null) {
						hintergrund.setLooping(true);
					}
				
					if (hintergrund != null && soundOn) {
						hintergrund.start();
					}
					
			}
			// The narrator is always recreated, so it restarts from the beginning on every resume,
			// but plays only when the narrator is on.
			if (stimme != null) {
				stimme.release();
			}
			stimme = MediaPlayer.create(getActivity()
					.getBaseContext(), R.raw.szene9a);
			if (sprecherOn){
				if (stimme != null) {
					stimme.setLooping(false);
				}
				if (stimme != null) {
					stimme.start();
				}
				if (inscene && hintergrund!=null && sprecherOn){
					hintergrund.setVolume(0.3f, 0.3f);
				}
				if (stimme != null) {
					// The same autoplay-or-restore-volume behaviour as the listener installed by
					// the autoplay switch.
					stimme.setOnCompletionListener(new OnCompletionListener() {
						public void onCompletion(MediaPlayer mediaPlayer) {
							 Log.i(this.toString(),"Erster Text aus");
							 Log.i(this.toString(),"AutoPlay "+autoPlay);
							 if(autoPlay){
								 Message msgx = gHandler.obtainMessage();
								 Bundle b = new Bundle();
								 b.putString("direction", "RIGHT2LEFT" );
								 msgx.setData(b);
								 gHandler.sendMessage(msgx);
								
							 }
							 else{
							 if (inscene && hintergrund!=null){
								hintergrund.setVolume(1f, 1f);
							 	}
							 }
				        }
		            });
				}
			}
		}
		
		@Override
		public void onPause() {
			super.onPause();
			// Both players are released but their references are kept, which is how onResume knows
			// to recreate them.
			if (hintergrund != null) {
				hintergrund.release();
			}
			if (stimme != null) {
				stimme.release();

			}
			Log.d(this.toString(),"CLEAN UP SOUND");
			// Also stops any sound pool effects still playing when the fragment pauses.
			mSoundManager.stopAllSounds();
		}

	}
}
