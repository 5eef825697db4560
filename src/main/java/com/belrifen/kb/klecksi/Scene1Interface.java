/*
 * Scene 1 of an illustrated story. It scales a background to the screen, stacks image layers,
 * plays a looping background track and a narration track, and reacts to switch messages for
 * narration, sound and autoplay. The flags soundOn, sprecherOn, autoPlay and inscene are shared by
 * all handlers, along with the players stimme and hintergrund. While narration plays, the
 * background is lowered to volume 0.1. When narration ends, the background goes back to 1.0, or
 * with autoPlay a "RIGHT2LEFT" direction message goes to gHandler. onCreateView must run before
 * onStart, which places the images, and before any handler that touches views or myImages.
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

public interface Scene1Interface {
	public class Scene1 extends Fragment {
		boolean drueck=true;
		int w;
		int h;
		/**
		 * Percentage of the reference image width that is shown on screen, computed in
		 * onCreateView.
		 */
		float zoomFaktor;
		RelativeLayout layerhintergrund;
		ContainerView hintergrundConScroll;
		/**
		 * Half of the scaled background's overflow beyond the screen height (offsetH) or width
		 * (offsetB), in pixels.
		 */
		int offsetH;
		int offsetB;
		float hgW;
		float hgH;
		ImageView bg;
		Handler gHandler;
		Handler VorhangAufHandler;
		boolean autoPlay=false;
		boolean soundOn=true;
		boolean sprecherOn=true;
		/**
		 * Set to true here and never changed in this class, so the volume checks that test it
		 * depend only on the other conditions.
		 */
		boolean inscene=true;
		Button textbutton;
		ImageView textalarm;
		View scene;
		/**
		 * Makes platziereBilder run at most once per instance, even though onStart can run many
		 * times.
		 */
		boolean placed=false;
		SoundManager mSoundManager;
		MediaPlayer hintergrund;
		MediaPlayer stimme;
		static final String PACKAGE="com.belrifen.kb.klecksi";
		ImageManager myImages;
		SlidingDrawer textDrawer;
		ImageView szene1_hintergrund;
		
		// Android legt das Fragment nach einer Drehung hiermit neu an
		public Scene1() {}

		/**
		 * w and h are the screen size in pixels that onCreateView scales against. gestureHandler
		 * receives the page-turn direction messages, and vorhangaufHandler receives an empty
		 * message once the base background is placed.
		 */
		public Scene1(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
			this.w=w;
			this.h=h;
			this.autoPlay=autoPlay;
			this.soundOn=soundOn;
			this.sprecherOn=sprecherOn;
			this.gHandler=gestureHandler;
			this.VorhangAufHandler=vorhangaufHandler;
		}
		
		/**
		 * Requires a "switch" entry in the message data, because equals is called on the value
		 * read back. Any value other than "ON" counts as stop.
		 */
		public final Handler sprecherHandler = new Handler() {
			public void handleMessage(Message msg) {
				Bundle b=msg.getData();
				Log.i(toString(), "MESSAGE: "+b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					sprecherOn=true;
					if (stimme!=null) stimme.start();
					if (inscene && hintergrund!=null && sprecherOn) {
						hintergrund.setVolume((float) 0.1, (float) 0.1);
					}
					if (stimme!=null) {
						// Replaces any earlier completion listener, including an autoplay one, so
						// narration resumed this way only restores the background volume.
						stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								if (inscene && hintergrund!=null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
								}
							}
							});
					}
				} else { // STOP
					// Only pauses the narration and leaves the background at whatever volume it
					// has.
					sprecherOn=false;
					if (stimme!=null && stimme.isPlaying()) {
						stimme.pause();
					}
				}
			}
		};
		
		/**
		 * "ON" restarts the background track. Any other value silences the pool effects and pauses
		 * the background without releasing it.
		 */
		public final Handler tonHandler = new Handler() {
			public void handleMessage(Message msg) {
				Bundle b=msg.getData();
				Log.i(toString(), "MESSAGE: "+b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					if (hintergrund!=null) hintergrund.start();
					soundOn=true;
				} else { // STOP
					soundOn=false;
					mSoundManager.stopAllSounds();
					if (hintergrund!=null && hintergrund.isPlaying()) {
						hintergrund.pause();					
					}
				}
			}
		};
		
		/**
		 * Requires stimme to be non-null when this message arrives, because it is used without a
		 * check.
		 */
		public final Handler autoPlayHandler = new Handler() {
			public void handleMessage(Message msg) {
				Bundle b=msg.getData();
				Log.i(toString(), "MESSAGE: "+b.getString("switch"));
				if (b.getSerializable("switch").equals("ON")) {
					autoPlay=true;
					sprecherOn=true;
					
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							Log.i(toString(), "Erster Text aus");
							Log.i(toString(), "AutoPlay "+autoPlay);
							// autoPlay is read when the narration finishes, so switching autoplay
							// off before then cancels the page turn.
							if (autoPlay) {
								Message msg=gHandler.obtainMessage();
								Bundle b=new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							} else {
								if (inscene && hintergrund!=null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
								}
							}
						}
						});
					
					// Avoids restarting narration that is already running.
					if (!stimme.isPlaying()) {
						stimme.start();
					}
					
					if (inscene && hintergrund!=null && sprecherOn) {
						hintergrund.setVolume((float) 0.1, (float) 0.1);
					}
				} else { // STOP
					// Only clears the flag; the installed listener stays but checks autoPlay
					// before turning the page.
					autoPlay=false;
				}
			}
		};
		
		/**
		 * Target of the message that the platziereBilder timer sends 800 ms after placement; it
		 * performs no action.
		 */
		final Handler aniStartHandler = new Handler() {
			public void handleMessage(Message msg) {
			}
		};
		
		/**
		 * Tears the scene down. It needs platziereBilder to have run first, because bg and
		 * szene1_hintergrund are only assigned there.
		 */
		final Handler aniStopHandler = new Handler() {
			public void handleMessage(Message msg) {
				myImages.setActive(false);
				bg.clearAnimation();
				textalarm.clearAnimation();
				textalarm.clearAnimation();
				textbutton.clearAnimation();
				myImages.recycleBitmaps();
				mSoundManager.stopAllSounds();
				szene1_hintergrund.clearAnimation();
			}
		};
		
		public Handler getAniStopHandler() {
			return aniStopHandler;
		}
		
		/**
		 * Moves the scene to its second part: the alarm animation restarts, the drawer closes, the
		 * narration switches to szene1b, the colour layer fades in and the text changes to
		 * textSzene1b.
		 */
		final Handler firstSwipeHandler = new Handler() {
			public void handleMessage(Message msg) {
				Log.i(toString(), "FIRST SWIPE");
				textalarm=(ImageView) scene.findViewById(R.id.textalarm);
				
				textalarm.setBackgroundResource(R.anim.buttonbg);
		        AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
		        // AnimStarter is queued on the view, so it runs after the current message has been
		        // handled.
		        textalarm.post(new AnimStarter(buttonBg));
				textalarm.setVisibility(View.VISIBLE);
				
				if (textDrawer.isOpened()) {
					textDrawer.close();
				}
				
				// All audio switching happens only when a narration player exists; if stimme is
				// null, the background track is not swapped either.
				if (stimme!=null) {
					if (stimme.isPlaying()) {
						stimme.stop();
					}
					// The old player is released before being replaced, so its native resources
					// are freed.
					stimme.release();
					stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1b);
					
					// When autoPlay is false, this listener is overwritten further down. So the
					// page turn is armed only if autoplay is on at the moment of the swipe.
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							Log.i(toString(), "Erster Text aus JETZT");
							Log.i(toString(), "AutoPlay "+autoPlay);
							if (autoPlay) {
								Message msg=gHandler.obtainMessage();
								Bundle b=new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							}
						}
						});
					
					// The background changes from the wind track to kids1 only when sound is on;
					// otherwise the previous player object stays in place.
					if (hintergrund!=null && soundOn) {
						hintergrund.stop();
						hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.kids1);
						if (hintergrund!=null) {
							hintergrund.setLooping(true);
					    }
						if (hintergrund!=null) {
							hintergrund.start();
						}
					}
					
					// The new narration stays prepared even when it is not started, so a later
					// "ON" from sprecherHandler can start it.
					if (sprecherOn) {
						stimme.start();
					}
					
					if (inscene && hintergrund!=null && sprecherOn) {
						hintergrund.setVolume((float) 0.1, (float) 0.1);
					}
					
					if (stimme!=null && !autoPlay) {
						stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								if (inscene && hintergrund!=null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
								}
							}
							});
					}
				}
								
				Animation hintergrundbuntAni = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.szene19_wolken_her);
				// Keeps the coloured layer in its end state after the fade-in instead of snapping
				// back.
				hintergrundbuntAni.setFillAfter(true);
				szene1_hintergrund.setVisibility(View.VISIBLE);
				szene1_hintergrund.startAnimation(hintergrundbuntAni);
				
				TextView textszene1=(TextView) getActivity().findViewById(R.id.text);
				Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene1b));
				textszene1.setText(marked_upText);
			}
		};
		
		public Handler getFirstSwipeHandler() {
			return firstSwipeHandler;
		}
		
		/**
		 * Besides computing the scale, this inflates the layout, wires the page buttons, loads the
		 * sound pool, creates both players, hooks up the drawer listeners and sets the fonts and
		 * the first text.
		 */
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			myImages=new ImageManager(getActivity());
			
			// The bgszene17 bitmap serves only as the reference size, stored in hgW and hgH.
			Bitmap hg=myImages.getBitmap(R.drawable.bgszene17);
			this.hgW=hg.getWidth();
			this.hgH=hg.getHeight();
			
			// scale the background to the screen width, or to the screen height if it would be too short
			float b=this.w;
			// Example: on a 1280x800 screen with a 1024x768 image, z = 768/1024*1280 = 960, which
			// is at least 800, so b stays 1280. zoomFaktor = 125, offsetH = 80 and offsetB = 0.
			float z=(float) hg.getHeight() / hg.getWidth()*b;
			
			if (z<this.h) {
				z=this.h;
				// Example: on an 800x800 screen, z = 600 is too short, so z becomes 800 and b =
				// 1024/768*800 ≈ 1066.7, which gives zoomFaktor ≈ 104.2.
				b=(float) hg.getWidth() / hg.getHeight()*z;
			}
			zoomFaktor=100.0f/hg.getWidth()*b;
			
			Log.d(toString(), "ZOOMFAKTOR: "+zoomFaktor);
			
			// The cast applies before the division, so 266.7 becomes 266 and then 133 by integer
			// division.
			offsetH=(int) (z-this.h)/2;
			offsetB=(int) (b-this.w)/2;
			
			scene=inflater.inflate(R.layout.scene1,container,false);
			
			Button left=(Button) scene.findViewById(R.id.pageLeft);
			left.setOnClickListener(new Scene1PageLeftListener(this));
			// The listener is cleared again and the background removed, so the left button does
			// nothing and shows nothing in this scene.
			left.setOnClickListener(null);
			left.setBackgroundDrawable(null);
			
			Button right=(Button) scene.findViewById(R.id.pageRight);
			right.setOnClickListener(new Scene1PageRightListener(this));
	
			// Sound ids 1 to 3 come from loadSounds; the drawer plays 2 on opening and 3 on
			// closing.
			mSoundManager = new SoundManager();
			mSoundManager.initSounds(getActivity().getBaseContext());
			loadSounds();
			
		    // onResume releases and recreates both players right after this, so the players
		    // created here never play.
		    if (stimme==null) {
		    	stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1a);
		    	
		    	if (stimme!=null) {
			    	stimme.setLooping(false);
			    	stimme.setOnCompletionListener(new Scene1SpeechListener(this));
		    	}
		    }
		    
		    if (hintergrund==null) {
		    	hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.wind2);
		    	if (hintergrund!=null) {
		    		hintergrund.setLooping(true);
		    	}
		    }
			
			textDrawer=(SlidingDrawer) scene.findViewById(R.id.textDrawer);
			
			final Button drawerHandler=(Button) scene.findViewById(R.id.handleBtn);
			textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
				public void onDrawerOpened() {
					if (soundOn) {
						mSoundManager.playSound(2);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_close));
					
					textalarm=(ImageView) getActivity().findViewById(R.id.textalarm);
					// Assumes the alarm background is still the AnimationDrawable set from
					// buttonbg.
					AnimationDrawable alarmani=(AnimationDrawable) textalarm.getBackground();
					alarmani.stop();
					textalarm.setVisibility(View.INVISIBLE);
				}
			});
		
			textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
				public void onDrawerClosed() {
					if (soundOn) {
						mSoundManager.playSound(3);
					}
					drawerHandler.setText(getResources().getString(R.string.slider_text));
				}
			});
			
            Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
            TextView textszene1=(TextView) scene.findViewById(R.id.text);
            textszene1.setTypeface(tf_bc);
            
            Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
            textbutton=(Button) scene.findViewById(R.id.handleBtn);
            textbutton.setTypeface(tf_dr);        
            // The plain float overload takes the size in scale-independent pixels.
            textbutton.setTextSize(20);
			
			Spanned marked_upText = Html.fromHtml(this.getResources().getString(R.string.textSzene1a));
			textszene1.setText(marked_upText);
			
			// ================= BUTTON-ANIMATION
			textalarm=(ImageView) scene.findViewById(R.id.textalarm);
			
			// The alarm animation keeps running until the text drawer is opened.
			textalarm.setBackgroundResource(R.anim.buttonbg);
	        AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
	        textalarm.post(new AnimStarter(buttonBg));
			textalarm.setVisibility(View.VISIBLE);
		    
			return scene;
		}
	
		public void onStart() {
			super.onStart();
			Log.i(toString(), "onSTART");
			// Native heap is logged before and after placement to show how much memory the bitmaps
			// take.
			Log.i(toString(), "NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
			if (!placed) platziereBilder();
			Log.i(toString(), "NATIVE HEAP: "+Debug.getNativeHeapAllocatedSize()+"/"+Debug.getNativeHeapSize());
		}
		
		/**
		 * Only deactivates the image manager; bitmaps are recycled in aniStopHandler, not here.
		 */
		public void onStop() {
			super.onStop();
			Log.i(toString(), "onSTOP");
			myImages.setActive(false);
		}
	
		// ================== Create sound pool
	    private void loadSounds() {
	    	// Id 1 is loaded but never played in this class.
	    	mSoundManager.addSound(1, R.raw.turnpage);
	    	mSoundManager.addSound(2, R.raw.draweropen);
	    	mSoundManager.addSound(3, R.raw.drawerclose);
	    }
		
		/**
		 * Recreates both players that onPause released. The background is rebuilt only if it
		 * existed before, and started only when sound is on; narration is rebuilt every time but
		 * started only when sprecherOn is true.
		 */
		public void onResume() {
			super.onResume();
		    if (hintergrund!=null) {
		    	hintergrund.release();
		    	hintergrund=MediaPlayer.create(getActivity().getBaseContext(), R.raw.wind2);
		    	if (hintergrund!=null) {
		    		hintergrund.setLooping(true);
		    	}
		    	if (hintergrund!=null && soundOn) {
		    		hintergrund.start();
		    	}
		    }

		    // When sprecherOn is false, the new narration gets no completion listener here;
		    // sprecherHandler installs one when narration is switched on.
		    if (stimme!=null) stimme.release();
		    stimme=MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene1a);
		    if (sprecherOn) {
			    if (stimme!=null) {
				    stimme.setLooping(false);
			    }
			    if (stimme!=null) {
			    	stimme.start();
			    }
				
				if (inscene && hintergrund!=null && sprecherOn) {
					hintergrund.setVolume((float) 0.1, (float) 0.1);
				}
				
				if (stimme!=null) {
					stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							Log.i(toString(), "Erster Text aus");
							Log.i(toString(), "AutoPlay "+autoPlay);
							// The same choice as in autoPlayHandler: turn the page when autoplay
							// is on, otherwise restore the background volume.
							if (autoPlay) {
								Message msg=gHandler.obtainMessage();
								Bundle b=new Bundle();
								b.putString("direction", "RIGHT2LEFT");
								msg.setData(b);
								gHandler.sendMessage(msg);
							} else {
								if (inscene && hintergrund!=null) {
									hintergrund.setVolume((float) 1.0, (float) 1.0);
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
		    if (hintergrund!=null) {
		    	hintergrund.release();
		    }
		    if (stimme!=null) {
		    	stimme.release();
		    }
		    Log.d(toString(), "CLEAN UP SOUND");
			mSoundManager.stopAllSounds();
		}
		
		/**
		 * Builds the picture layers. The plain background goes into szeneBg. Inside R.id.bg, a
		 * ContainerView is shifted by the offsets, a RelativeLayout sits inside it, and the
		 * coloured image sits inside that, hidden until firstSwipeHandler fades it in.
		 */
		private void platziereBilder() {
			placed=true;
				
			bg=(ImageView) this.scene.findViewById(R.id.szeneBg);
			bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene1_neu));
			
			// The curtain handler is notified as soon as the base background is set, before the
			// layers are built.
			VorhangAufHandler.sendEmptyMessage(0);
			
			hintergrundConScroll=new ContainerView(getActivity());

			PictureTools.placeImage(hintergrundConScroll, myImages.getBitmap(R.drawable.bgszene1_neu_farbe), 0, 0, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) this.scene.findViewById(R.id.bg), zoomFaktor);
			
			layerhintergrund=new RelativeLayout(getActivity());
			PictureTools.placeImage(layerhintergrund, myImages.getBitmap(R.drawable.bgszene1_neu_farbe), 0, 0, 0, 0, hgW, hgH, false, hintergrundConScroll, zoomFaktor);

			Bitmap wolken_bunt=myImages.getBitmap(R.drawable.bgszene1_neu_farbe);
			szene1_hintergrund=new ImageView(getActivity());
			PictureTools.placeImage(szene1_hintergrund, myImages.getBitmap(R.drawable.bgszene1_neu_farbe), 0, 0, 0, 0, wolken_bunt.getWidth(), wolken_bunt.getHeight(), true, layerhintergrund, zoomFaktor);
			szene1_hintergrund.setVisibility(View.INVISIBLE);
			
			// The timer fires on its own thread; sending through the handler brings the work back
			// to the thread the handler belongs to.
			Timer aniTimer=new Timer();
			aniTimer.schedule(new TimerTask() {
				public void run() {
					aniStartHandler.sendEmptyMessage(0);
				}
			}, 800);
		}
	}
}
