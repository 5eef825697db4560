/*
 * Shows one picture-book scene as a Fragment: a scaled background, a tappable heart that pulses
 * and plays a heartbeat, a sliding text drawer, looping background music and a spoken narration.
 * onCreateView computes the scale and centring offsets, loads sounds and players, and wires the
 * drawer. onStart then places the images once, and 800 ms later aniStartHandler starts the heart
 * animation. Outside code switches sound, narration and auto-play through the three public
 * handlers, whose messages carry "ON" or another value under the key "switch". While narration
 * plays, the music is lowered to 0.1 volume and raised back to 1.0 when it ends.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public interface Scene13Interface {

	public static class Scene13 extends Fragment {

		SoundManager mSoundManager;
		/**
		 * Tap gate for the heart: cleared on a tap and set again by a timer one second later.
		 */
		boolean drueck = true;

		ImageManager myImages;
		ContainerView  herzConScroll;
		RelativeLayout layerherz;
		ImageView szene12_herz;
		ImageView bg;
		ImageView textalarm;
		View scene;
		int w,h;
		Handler gHandler;
		Handler VorhangAufHandler;
		MediaPlayer hintergrund;
		MediaPlayer stimme;
		SlidingDrawer textDrawer;
		Button textbutton;
		boolean autoPlay =  false;
		boolean soundOn = true;
		boolean sprecherOn = true;
		boolean inscene = true;

		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene13() {}

		/**
		 * w and h are the screen size used to fit the background; gestureHandler receives the
		 * auto-play page turn and vorhangaufHandler is signalled once the images are placed.
		 */
		public Scene13(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			this.w = w;
			this.h = h;
			this.autoPlay = autoPlay;
			this.soundOn = soundOn;
			this.sprecherOn = sprecherOn;
			gHandler = gestureHandler;
			VorhangAufHandler = vorhangaufHandler;
		}
		float hgH;
		float hgW;

		float zoomFaktor;
		int offsetH, offsetB;

		static final String PACKAGE = "com.belrifen.kb.klecksi";
		/**
		 * Turning narration on starts it, lowers the music to 0.1 while it plays and restores 1.0
		 * on completion; any other value pauses the narration if it is playing.
		 */
		public final Handler sprecherHandler = new Handler() {
			@Override
			public void handleMessage(Message msg){
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: "+ b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")){
					sprecherOn = true;
					if(stimme != null){
						stimme.start();
					}
					if(inscene && hintergrund!= null){
						if(sprecherOn){
							hintergrund.setVolume(0.1f, 0.1f);						
						}											
					}
					if(stimme != null){				
						stimme.setOnCompletionListener(new OnCompletionListener() {					
							@Override
							public void onCompletion(MediaPlayer arg0) {
								if(inscene && hintergrund!= null){
									hintergrund.setVolume(1.0f, 1.0f);
								}				
							}
						});
					}
				}else{
					sprecherOn = false;
					if(stimme != null && stimme.isPlaying()){
						stimme.pause();
					}												
				}
			}	    	
		};


		/**
		 * Turning sound on resumes the music; any other value stops all effect sounds and pauses
		 * the music.
		 */
		public final Handler tonHandler = new Handler() {
			@Override
			public void handleMessage(Message msg){
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: "+ b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")){
					if(hintergrund!= null){
						hintergrund.start();
					}
					soundOn = true;
				}else{
					soundOn = false;
					mSoundManager.stopAllSounds();
					if(hintergrund!=null && hintergrund.isPlaying()){
						hintergrund.pause();						
					}					
				}
			}	    	
		};
		/**
		 * With auto-play on, the end of the narration posts a "RIGHT2LEFT" direction to gHandler
		 * instead of restoring the music volume; narration is forced on and started if idle.
		 */
		public final Handler autoPlayHandler = new Handler() {
			@Override
			public void handleMessage(Message msg){
				Bundle b = msg.getData();
				Log.i(this.toString(), "MESSAGE: "+ b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")){
					autoPlay = true;
					sprecherOn = true;
					stimme.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay "+autoPlay);
							if(autoPlay){				
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);							
							}else if(inscene && hintergrund!= null){
								hintergrund.setVolume(1.0f, 1.0f);
							}							
						}
					});
					if(!stimme.isPlaying()){
						stimme.start();
					}	
					if(inscene && hintergrund!= null){
						if(sprecherOn){
							hintergrund.setVolume(0.1f, 0.1f);						
						}											
					}	
				}else{
					autoPlay = false;
				}
			}
		};	

		public Handler getAniStopHandler(){

			return aniStopHandler;
		}
		public Handler getFirstSwipeHandler(){
			return firstSwipeHandler;
		}
		/**
		 * Runs on the handler's looper because it is triggered from a Timer thread in
		 * platziereBilder, and views may only be touched there.
		 */
		final Handler aniStartHandler = new Handler() {
			@Override
			public void handleMessage(Message msg){
				Animation herzAni =  AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.szene13_herz);
				// Keeps the heart at the animation's final frame instead of snapping back when it
				// ends.
				herzAni.setFillAfter(true);
				herzConScroll.startAnimation(herzAni);
				final Timer drueckTimer = new Timer();
				szene12_herz.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if(drueck ){
							drueck = false;

							// block further taps for one second
							drueckTimer.schedule(new TimerTask() {

								@Override
								public void run() {
									// Runs on the Timer thread, so the flag is written from a
									// different thread than the click handler.
									drueck = true;

								}
							}, 1000);

							if(soundOn)
								mSoundManager.playSound(4);
						}
					}
				});
				}
		};
		/**
		 * Stops the scene: image loading is deactivated, animations are cleared, bitmaps are
		 * recycled and effect sounds are stopped.
		 */
		final Handler aniStopHandler = new Handler() {
			@Override
			public void handleMessage(Message msg){
				myImages.setActive(false);
				bg.clearAnimation();
				textalarm.clearAnimation();
				textalarm.clearAnimation();
				textbutton.clearAnimation();
				myImages.recycleBitmaps();
				mSoundManager.stopAllSounds();
				herzConScroll.clearAnimation();
			}
		};
		final Handler firstSwipeHandler = new Scene13FirstSwipeHandler(this);


		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			myImages = new ImageManager(getActivity());
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();
			float realWidth = w;
			// Scales the background to cover the screen: fit the width first, and if the height
			// then falls short, fit the height instead. Example: a 1000x600 bitmap on an 800x600
			// screen gives height 480, less than 600, so the size becomes 1000x600.
			float realHeight = w * ( (float) hg.getHeight() / hg.getWidth());
			if( realHeight < h) {
				realHeight = h;
				realWidth = h * ( (float) hg.getWidth() / hg.getHeight());
			}
			// zoomFaktor is the fitted width as a percentage of the bitmap width; 100 in the
			// example above.
			zoomFaktor =  100.0f / hg.getWidth() * realWidth;
			Log.d(this.toString(),"ZOOMFAKTOR: "+zoomFaktor);
			// Half the overflow on each axis, so the cropped background stays centred; in the
			// example offsetB is (1000-800)/2 = 100 and offsetH is 0.
			offsetH =  (int) (realHeight - h); offsetH /= 2;
			offsetB =  (int) (realWidth - w); offsetB /= 2;
			scene=inflater.inflate(R.layout.scene,container,false);
			Button left = (Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene13PageLeftListener(this));
			Button right = (Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene13PageRightListener(this));
			mSoundManager = new SoundManager();

			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();
			// Players are only created when absent; MediaPlayer.create returns null on failure, so
			// every later use is guarded.
			if(stimme==null){
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene13a);
			if(stimme != null){
				stimme.setLooping(false);
				// The narration player is created without being started here; onResume creates and
				// starts it.
				stimme.setOnCompletionListener(new Scene13SpeechListener(this));
			}
			}
			if(hintergrund==null){
			hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1bg);
			if(hintergrund != null){
				hintergrund.setLooping(true);
			}
			}
			textDrawer  = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
			final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
			textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

				@Override
				public void onDrawerOpened() {
					if(soundOn)

						mSoundManager.playSound(2);
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);							
					// Opening the drawer ends the blinking hint, since the text has now been seen.
					AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
					alarmani.stop();

					textalarm.setVisibility(ImageView.INVISIBLE);

				}
			});
			textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

				@Override
				public void onDrawerClosed() {
					if(soundOn)

						mSoundManager.playSound(3);
					drawerHandler.setText(getResources().getString(R.string.slider_text));

				}
			});
			Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
			final TextView textszene1 = (TextView) scene.findViewById(R.id.text);
			textszene1.setTypeface(tf_bc);
			Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
			textbutton = (Button) scene.findViewById(R.id.handleBtn);
			textbutton.setTypeface(tf_dr);
			textbutton.setTextSize(20);

			Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene13a));

			textszene1.setText(marked_upText);
			textalarm = (ImageView) scene.findViewById(R.id.textalarm);

			// The blinking hint is started through a posted AnimStarter rather than directly
			// during onCreateView.
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(ImageView.VISIBLE);

			return scene;
		}

		/**
		 * Ensures the images are placed only once, even though onStart runs again each time the
		 * fragment becomes visible.
		 */
		boolean placed = false;

		public  void onStart()
		{	
			super.onStart();
			Log.i(this.toString(), "onSTART");
			Log.i(this.toString(), "NATIVE HEAP: "+ Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
			if(!placed) platziereBilder();
			Log.i(this.toString(), "NATIVE HEAP: "+ Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());

		}

		public  void onStop()
		{	
			super.onStop();
			Log.i(this.toString(), "onSTOP");
			// onStop only deactivates image work; bitmaps are recycled through aniStopHandler.
			myImages.setActive(false);

		}
		private void loadSounds(){ 


			// The ids are the ones passed to playSound: 1 page turn, 2 drawer open, 3 drawer
			// close, 4 heartbeat.
			mSoundManager.addSound(1, R.raw.turnpage);
			mSoundManager.addSound(2, R.raw.draweropen);
			mSoundManager.addSound(3, R.raw.drawerclose);
			mSoundManager.addSound(4, R.raw.heart_beat);	

		}


		public  void onResume()
		{	
			super.onResume();


			// onPause releases both players but keeps the references, so this check still passes
			// and the music is rebuilt from scratch; it is started only when sound is on.
			if(hintergrund!= null){
				hintergrund.release();
				hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1bg);
				if(hintergrund != null){
					hintergrund.setLooping(true);
				}
				if(hintergrund != null && soundOn){										
					hintergrund.start();
				}	            
			}
			if(stimme != null){
				stimme.release();
			}
			// Narration is always rebuilt, so coming back to the scene replays it from the
			// beginning when narration is on.
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene13a);
			if(sprecherOn){


				if(stimme != null){
					stimme.setLooping(false);
				}
				if(stimme != null){										
					stimme.start();
				}
				if(inscene){
					if (hintergrund!= null){
						if(sprecherOn){
							hintergrund.setVolume(0.1f, 0.1f);						
						}											
					}
				}
				if(stimme != null){				
					// Same completion behaviour as in autoPlayHandler: turn the page when
					// auto-play is on, otherwise restore the music volume.
					stimme.setOnCompletionListener(new OnCompletionListener() {					
						@Override
						public void onCompletion(MediaPlayer arg0) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay "+autoPlay);
							if(autoPlay){				
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);							
							}else if(inscene && hintergrund!= null){
								hintergrund.setVolume(1.0f, 1.0f);
							}														
						}
					});
				}
			}

		}


		public  void onPause()
		{	
			super.onPause();
			// Release frees the native players; onResume creates new ones, since a released player
			// cannot be restarted.
			if (hintergrund != null){
				hintergrund.release();			
			}
			if (stimme != null){
				stimme.release();				
			}

			Log.d(this.toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();

		}

		private void platziereBilder() {

			placed = true;
			bg = (ImageView) scene.findViewById(R.id.szeneBg);						
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene11));


			herzConScroll= new ContainerView(getActivity());
			// The heart container sits at 29.6% and 25.4% of the background size, shifted by the
			// centring offsets, inside the R.id.bg layout; its animation moves the heart as a
			// whole.
			PictureTools.placeImage(herzConScroll,  myImages.getBitmap(R.drawable.szene12_herz),
					0.296f, 
					0.254f,   offsetB, offsetH, hgW, hgH ,false,
					(RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);					


			layerherz= new RelativeLayout(getActivity());
			// An inner layer at the container's origin, so the clickable heart is nested two
			// levels below the animated view.
			PictureTools.placeImage(layerherz,  myImages.getBitmap(R.drawable.szene12_herz),
					0.0f, 
					0.0f,   0, 0, hgW, hgH ,false,
					herzConScroll, zoomFaktor);					


			Bitmap herz = myImages.getBitmap(R.drawable.szene12_herz);
			szene12_herz= new ImageView(getActivity());
			// The heart itself uses its own bitmap size rather than the background size, and is
			// the view that receives taps in aniStartHandler.
			PictureTools.placeImage(szene12_herz,  myImages.getBitmap(R.drawable.szene12_herz),
					0.0f, 
					0.0f,   0, 0, herz.getWidth(), herz.getHeight(), true,
					layerherz, zoomFaktor);					


			// Signals the host that the scene is ready to be shown.
			VorhangAufHandler.sendEmptyMessage(0);
			final Timer aniTimer = new Timer();
			aniTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					// The TimerTask only sends a message; the animation and click wiring then run
					// in aniStartHandler on its looper thread, 800 ms after placement.
					aniStartHandler.sendEmptyMessage(0);


				}
			}, 800);
		}
	}

}
