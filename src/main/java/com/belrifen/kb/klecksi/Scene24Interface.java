/*
 * Runs one scene page as a Fragment: it scales a background bitmap to cover the screen, shows the
 * scene text in a sliding drawer, and plays a looping background track under a narration track.
 * Other components toggle sound, narration and auto-play by sending the public handlers a message
 * whose "switch" string is "ON" or anything else. onCreateView builds the views and players, and
 * onStart places the images once and, 800 ms later, enables background taps. firstSwipeHandler
 * swaps in the second narration and text, aniStopHandler frees images and sounds, onResume
 * recreates the players and onPause releases them.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The interface only serves as an enclosing scope for the nested fragment class.
 */
public interface Scene24Interface {
	public static class Scene24 extends Fragment {
		static final String PACKAGE = "com.belrifen.kb.klecksi";	
		/**
		 * Scaled width as a percentage of the measured bitmap's width, set in onCreateView.
		 */
		float zoomFaktor;
		/**
		 * Half of the scaled image's overflow past the screen, in pixels: offsetB horizontally,
		 * offsetH vertically.
		 */
		int offsetB, offsetH;
		float hgW, hgH;
		/**
		 * Tap gate for the background sounds; it is false for two seconds after each accepted tap.
		 */
		boolean drueck = true;
		boolean autoPlay = false;
		boolean soundOn = true;
		boolean sprecherOn = true;
		/**
		 * Background volume is ducked or restored only while this is true.
		 */
		boolean inscene = true;
		/**
		 * Makes platziereBilder run once per instance, so later onStart calls skip it.
		 */
		boolean placed = false;
		View scene;
		ImageManager myImages;
		MediaPlayer hintergrund;
		MediaPlayer stimme;
		ImageView bg;
		ImageView textalarm;
		Button textbutton;
		SlidingDrawer textDrawer;
		SoundManager mSoundManager;
		
		/**
		 * Cycles 1, 2, 3 to pick tap sound 4, 5 or 6.
		 */
		int bgcount = 1;

		int w,h;
		Handler gHandler;
		Handler VorhangAufHandler;


		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene24() {}

		/**
		 * Width and height are the target area that onCreateView scales the background to;
		 * gHandler receives page-turn requests and VorhangAufHandle gets an empty message once
		 * images are placed.
		 */
		public Scene24(int width, int height, Handler gHandle, Handler VorhangAufHandle, boolean AutoPlay, boolean SoundOn, boolean SprecherOn){
				w = width;
				h = height;
				autoPlay = AutoPlay;
				soundOn = SoundOn;
				sprecherOn = SprecherOn;
				gHandler = gHandle;
				VorhangAufHandler = VorhangAufHandle;
		}

		/**
		 * On "ON" this sets the narration flag, resumes the narration, ducks the background to 0.3
		 * and installs a listener that restores full volume on completion. That listener replaces
		 * any auto-play listener set earlier. Any other value pauses narration if it is playing.
		 */
		public final Handler sprecherHandler = new Handler() {  
			@Override  
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(),"MESSAGE: "+b.getString("switch"));
				// Any value other than the string "ON" counts as off.
				boolean stat_on = (b.getSerializable("switch")).equals("ON");
				if (stat_on){
					sprecherOn = true;
					if (stimme != null)
						stimme.start();
					if (inscene){
						if (hintergrund!=null)
							if (sprecherOn)
								hintergrund.setVolume(0.3f,0.3f);
					}			
					if (stimme != null){
						stimme.setOnCompletionListener(new OnCompletionListener(){
						@Override
						public void onCompletion(MediaPlayer mp) {
							if (inscene){
								if (hintergrund!=null){
									hintergrund.setVolume(1.0f,1.0f);
								}
							}	
						}})
						;
					}				
				}
				else{
						sprecherOn = false;
						if (stimme != null && stimme.isPlaying() )
							stimme.pause();
				}
		}
	}
	;

	/**
	 * On "ON" this resumes the background track. Otherwise it stops all pool sounds and pauses the
	 * background if it is playing.
	 */
	public final Handler tonHandler = new Handler() {  
			@Override  
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(),"MESSAGE: "+b.getString("switch"));
				boolean stat_on = (b.getSerializable("switch")).equals("ON");
				if (stat_on){
					if (hintergrund!=null){
						hintergrund.start();
					}
					soundOn = true;

				}
				else{
					soundOn = false;
					mSoundManager.stopAllSounds();
					if (hintergrund != null)
						if (hintergrund.isPlaying() )
							hintergrund.pause();
				}
			}
		}
	;    

	/**
	 * Switching on also forces narration on and installs a completion listener that asks gHandler
	 * for a "RIGHT2LEFT" page turn, or restores full volume if auto-play is off by then. Switching
	 * off only clears the flag, which that listener checks when narration ends.
	 */
	public final Handler autoPlayHandler = new Handler() {  
			@Override  
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				Log.i(toString(),"MESSAGE: "+b.getString("switch"));
				boolean stat_on = (b.getSerializable("switch")).equals("ON");
				if (stat_on){
					autoPlay = true;
					sprecherOn = true;
					stimme.setOnCompletionListener(new OnCompletionListener(){
						@Override
						public void onCompletion(MediaPlayer mp) {
							
							Log.i(toString(),"Erster Text aus");
							Log.i(toString(),"AutoPlay "+autoPlay);
							if (autoPlay){
								Message msg = gHandler.obtainMessage();
								Bundle b = new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
								
							}
							else{
								if (inscene){
									if (hintergrund!=null){
										hintergrund.setVolume(1.0f,1.0f);
									}
								}
							}
						}
					});
					// Starts narration only if it is not already playing.
					if (!stimme.isPlaying() )
						stimme.start();
					if (inscene){
						if (hintergrund!=null)
							if (sprecherOn)
								hintergrund.setVolume(0.3f,0.3f);
					}	
				}
				else{
					autoPlay = false;
				}
			}
		}
	;

	/**
	 * Sent by the timer in platziereBilder; because the handler belongs to the main thread, the
	 * click listener is installed there.
	 */
	final Handler aniStartHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// One Timer per message, shared by every later tap to schedule the re-enable task.
			final Timer drueckTimer = new Timer();
			bg.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
					if (drueck){
						// The first accepted tap plays sound 4 and moves to 2, and the third plays
						// 6 and wraps to 1. The counter advances even when sound is off.
						if (bgcount == 1){
							if (soundOn)				
								mSoundManager.playSound(4);
							bgcount = 2;
						}
						else if (bgcount == 2){
							if (soundOn)				
								mSoundManager.playSound(5);
							bgcount = 3;
						}
						else if (bgcount == 3){
							if (soundOn)				
								mSoundManager.playSound(6);
							bgcount = 1;
						}
						drueck = false;
						// Runs on the timer's thread and reopens the tap gate after 2000 ms.
						drueckTimer.schedule(new TimerTask(){
							public void run(){
								// ab jetzt wieder erlaubt
								drueck = true;
							}
						}, 2000);
					}	
				}
			});	
		}
	};

	/**
	 * Tear-down for leaving the scene: deactivates the image manager, clears the view animations,
	 * recycles the bitmaps and stops pool sounds.
	 */
	final Handler aniStopHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){		
			myImages.setActive(false);
			// aufraeumen bg
			bg.clearAnimation();
			textalarm.clearAnimation();
			textalarm.clearAnimation();
			textbutton.clearAnimation();
			myImages.recycleBitmaps();
			mSoundManager.stopAllSounds();
			// aufraeumen sounds
		}
	}
	;

	public Handler getAniStopHandler(){
		return aniStopHandler;
	}

	

	/**
	 * Restarts the text-alarm animation, closes the drawer, replaces the first narration with the
	 * second track and shows the second text.
	 */
	final Handler firstSwipeHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			Log.i(toString(),"FIRST SWIPE");
			TextView textszene1;
			Spanned marked_upText;

			textalarm = (ImageView) scene.findViewById(R.id.textalarm);	
			textalarm.setBackgroundResource(R.anim.buttonbg);
			AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
			textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);

			if (textDrawer.isOpened()){
				textDrawer.close();
			}
      if (stimme != null){
				if (stimme.isPlaying() )
					stimme.stop();	
				stimme.release();
				// The old player is stopped and released before the new one replaces it.
				stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene24b);
				
				// intelligenz fuer autoPlay zweiter Text
				stimme.setOnCompletionListener(new OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.i(toString(),"Erster Text aus JETZT");
						Log.i(toString(),"AutoPlay "+autoPlay);
						if (autoPlay){
							Message msg = gHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putString("direction", "RIGHT2LEFT");
							msg.setData(b);
							gHandler.sendMessage(msg);
						}
					}
				});

				if (sprecherOn)
					stimme.start();
				if (inscene){
					if (hintergrund!=null)
						if (sprecherOn)
							hintergrund.setVolume(0.3f,0.3f);
				}		
				// This listener replaces the page-turn one set just above, so with auto-play on
				// narration ends in a page turn, otherwise in a volume restore.
				if (stimme != null && !autoPlay){
					stimme.setOnCompletionListener(new OnCompletionListener(){
						@Override
						public void onCompletion(MediaPlayer mp) {
							if (inscene){
								if (hintergrund!=null){
									hintergrund.setVolume(1.0f,1.0f);
								}
							}	
						}})
					;
				}	
      }
				// The text view is looked up through the activity, not through scene.
				textszene1 = (TextView) getActivity().findViewById(R.id.text);
				marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene24b));
				textszene1.setText(marked_upText);
			// aendere Text
		}	
	}
	;

	public Handler getFirstSwipeHandler(){
		return firstSwipeHandler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {


			myImages = new ImageManager(getActivity());
			// Only this bitmap's proportions set the scale; a different drawable is shown in
			// platziereBilder.
			Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
			hgW = hg.getWidth();
			hgH = hg.getHeight();
			float realWidth = w;
			// Fits the width first; if the height then falls short, it fits the height so the
			// image covers the screen. For a 1000x600 bitmap on an 800x600 area, the height is 480
			// < 600, so realHeight becomes 600 and realWidth 1000.
			float realHeight =  (float)hg.getHeight()/(float)hg.getWidth() * realWidth ;	
			// kein padding noetig
			if (realHeight<h){
				realHeight = h;
				realWidth = (float)hg.getWidth()/(float)hg.getHeight() * realHeight;
			}
			// bestimme zoomfaktor in 100
			zoomFaktor = (100/(float)hg.getWidth()) * realWidth ;
			Log.d(toString(),"ZOOMFAKTOR: " + zoomFaktor);
			// bestimme offset
			offsetH = (int)(realHeight-h)/2;
			offsetB = (int)(realWidth-w)/2;			

				scene = inflater.inflate(R.layout.scene, container, false);

				Button left = (Button) scene.findViewById(R.id.pageLeft);
				left.setOnClickListener(new Scene24PageLeftListener(this));
				Button right = (Button) scene.findViewById(R.id.pageRight);
				right.setOnClickListener(new Scene24PageRightListener(this));

				mSoundManager = new SoundManager();
				mSoundManager.initSounds(this.getActivity().getBaseContext());
				loadSounds();

				// Created only when null; the first narration gets Scene24SpeechListener here,
				// though onResume recreates both players anyway.
				if ( stimme == null){
					stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene24a); 
					if (stimme != null){
						stimme.setLooping(false);
						stimme.setOnCompletionListener(new Scene24SpeechListener(this));	
					}
				}	
				if (hintergrund == null){
					hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1); 
					if (hintergrund != null)
						hintergrund.setLooping(true);
				}	
				textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);	
				final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
				
				
				// Opening plays sound 2, switches the handle label and stops and hides the text
				// alarm; closing plays sound 3 and restores the label.
				textDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener(){

					@Override
					public void onDrawerOpened() {
						if (soundOn)				
							mSoundManager.playSound(2);
						drawerHandler.setText(getResources().getString(R.string.slider_close));
						textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
						final AnimationDrawable  alarmani = (AnimationDrawable) textalarm.getBackground();
						alarmani.stop();
						textalarm.setVisibility(View.INVISIBLE);
					}
					
				});	
				textDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener(){
					@Override
					public void onDrawerClosed() {
						if (soundOn)				
							mSoundManager.playSound(3);
						drawerHandler.setText(getResources().getString(R.string.slider_text));
						
					}
				});	
				
				// set fonts
				Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
        TextView textszene1 = (TextView) scene.findViewById(R.id.text);
        textszene1.setTypeface(tf_bc);
				Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
				textbutton = (Button) scene.findViewById(R.id.handleBtn);
				textbutton.setTypeface(tf_dr);
				textbutton.setTextSize(20);
				Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene24a));
				textszene1.setText(marked_upText);

				// Posting defers the AnimStarter run until the view's queue processes it, after
				// the view is attached.
				textalarm = (ImageView) scene.findViewById(R.id.textalarm);	
				textalarm.setBackgroundResource(R.anim.buttonbg);
				AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
				textalarm.post(new AnimStarter(buttonBg));
				textalarm.setVisibility(View.VISIBLE);

				
				return scene;
	}


		/**
		 * Images are placed only on the first start; the native heap is logged before and after.
		 */
		@Override
		public void onStart() {
			super.onStart();
			Log.i(toString(),"onSTART");
			Log.i(toString(),"NATIVE HEAP: "+ Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
			if (!placed)
				platziereBilder();
			Log.i(toString(),"NATIVE HEAP: "+ Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
		}

		@Override
		public void onStop() {
			super.onStop();
			Log.i(toString(),"onSTOP");
			myImages.setActive(false);

		}

		/**
		 * IDs 2 and 3 are the drawer sounds and 4 to 6 the tap sounds that aniStartHandler plays;
		 * ID 1 is not played in this class.
		 */
		private void loadSounds() {
			 mSoundManager.addSound(1, R.raw.turnpage);
			 mSoundManager.addSound(2, R.raw.draweropen);
			 mSoundManager.addSound(3, R.raw.drawerclose);
			 mSoundManager.addSound(4, R.raw.textszene24_1);
			 mSoundManager.addSound(5, R.raw.textszene24_2);
			 mSoundManager.addSound(6, R.raw.textszene24_3);
		}

		/**
		 * The background is recreated only if a player existed before. Narration is always
		 * recreated from the first track, so after a pause the scene restarts its first text. It
		 * starts only when narration is on, with a listener that turns the page on auto-play or
		 * else restores volume.
		 */
		@Override
		public void onResume() {
			super.onResume();
			if (hintergrund!=null){
					hintergrund.release();
					hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1); 
					if (hintergrund != null)
						hintergrund.setLooping(true);
					if (hintergrund != null && soundOn)
						hintergrund.start();
				}

			if (stimme!=null)
				stimme.release();
			stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene24a); 
			if (sprecherOn){
				if (stimme != null)
					stimme.setLooping(false);
				if ( stimme != null)
					stimme.start();	
				if (inscene){
					if (hintergrund!=null){
						if (sprecherOn)
							hintergrund.setVolume(0.3f,0.3f);
					}
				}		
				if (stimme != null)
					stimme.setOnCompletionListener(new OnCompletionListener(){
					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.i(toString(),"Erster Text aus");
						Log.i(toString(),"AutoPlay "+autoPlay);
						if (autoPlay){
							Message msg = gHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putString("direction", "RIGHT2LEFT");
							msg.setData(b);
							gHandler.sendMessage(msg);
						}
						else{
							if (inscene){
								if (hintergrund!=null)
									hintergrund.setVolume(1.0f,1.0f);
							}	
						}
					}
				});	
			}
		}

		/**
		 * Both players are released here and the fields keep the released objects until onResume
		 * replaces them.
		 */
		@Override
		public void onPause() {
			super.onPause();
			if (hintergrund!=null)
				hintergrund.release();
			if (stimme!=null)
				stimme.release();
			Log.d(toString(),"CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
		
		}

		/**
		 * Sets the displayed background, tells VorhangAufHandler the page is ready, and after 800
		 * ms signals aniStartHandler to enable background taps.
		 */
		private void platziereBilder(){
			placed = true;
			bg = (ImageView) scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene22));
			
			VorhangAufHandler.sendEmptyMessage(0);	
			
			Timer aniTimer = new Timer();
			aniTimer.schedule(new TimerTask(){
				public void run(){
						aniStartHandler.sendEmptyMessage(0);	
				}
			}, 800);
		}



	
}

}
