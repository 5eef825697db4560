/*
 * Builds scene 12's next stage when the first swipe message arrives. It flashes the text alarm,
 * closes the drawer and replaces the narrator with the szene12b recording. It then starts two
 * animations on each of the eight blobs, loads the scene text and sets the background to play blob
 * sounds in turn. State lives in shared scene fields: stimme and hintergrund for audio, drueck for
 * tap throttling and klecksecount for the next sound. Scene12AniStopHandler clears the same views'
 * animations.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

class Scene12FirstSwipeHandler extends Handler {

	final Scene12Interface.Scene12 scene12;
	
	Scene12FirstSwipeHandler(Scene12Interface.Scene12 scene12) {
		super();
		this.scene12 = scene12;
	}
    @Override
    public void handleMessage(Message msg) {
    	Log.i(toString(), "FIRST SWIPE");
		// The alarm view is stored back on the scene, so Scene12AniStopHandler later clears the
		// animation on this same reference.
		scene12.textalarm = (ImageView)scene12.scene.findViewById(R.id.textalarm);
		scene12.textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg = (AnimationDrawable)scene12.textalarm.getBackground();

		// Animation per post starten
		scene12.textalarm.post( new AnimStarter(buttonBg) );
		
		scene12.textalarm.setVisibility(View.VISIBLE);	
		
		if (scene12.textDrawer.isOpened())
		{
			scene12.textDrawer.close();
		}
		
	
		// The narrator is swapped only when a previous player exists. If stimme is null, the
		// animations and text still start but no narration is created.
		if (scene12.stimme != null)
		{			
			if (scene12.stimme.isPlaying())
			{
				scene12.stimme.stop();
			}

			// Erst release, dann neu anlegen
			scene12.stimme.release();
			scene12.stimme = MediaPlayer.create(scene12.getActivity().getBaseContext(), R.raw.szene12b); 
		
			// This listener, which pages forward, stays in effect only when autoPlay is true at
			// this moment; otherwise the block below replaces it.
			scene12.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				public void onCompletion(MediaPlayer arg0) 
				{
					Log.i(toString(), "Erster Text aus JETZT");
					Log.i(toString(), "AutoPlay " + scene12.autoPlay);
					if(scene12.autoPlay) {
			    		Message msg = scene12.gHandler.obtainMessage();
			    		Bundle b = new Bundle();
			    		b.putString("direction", "RIGHT2LEFT");
			    		msg.setData(b);
						scene12.gHandler.sendMessage(msg);
			    	} 
				}
			} );
		
	
			// sprecherOn decides only whether playback starts now. The player is created either
			// way, and Scene12AutoPlayHandler starts it later if it is idle.
			if(scene12.sprecherOn) {
				scene12.stimme.start();
			}
			
			if (scene12.inscene && scene12.hintergrund != null &&  scene12.sprecherOn)
			{
				// Hintergrundlautstärke
				scene12.hintergrund.setVolume(.1f, .1f);
			}
			
			// Bei Ende des Sprechers Hintergrund wieder laut
			if (scene12.stimme != null && scene12.autoPlay == false) {
				// A MediaPlayer holds only one completion listener. With auto-play off, the end of
				// speech therefore only restores volume and does not page, until
				// Scene12AutoPlayHandler installs its own listener when auto-play is switched on.
				scene12.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					public void onCompletion(MediaPlayer arg0) 
					{	
						if (scene12.inscene && scene12.hintergrund != null)
						{
							// Hintergrund an
							scene12.hintergrund.setVolume(1, 1);
						}
					}									
				});  

			}
		}
		
		//ZEICHNE BILD UND STARTE DIE ANIMATIONEN
    	//Animation Klecks1 Starten
		scene12.szene12_klecks1.setVisibility(View.VISIBLE);    			    
	    // Each blob gets two animations: its own resource on its ConScroll view and the matching
	    // _aufab resource on the blob view. setFillAfter keeps each animation at its last frame
	    // after it ends.
	    Animation klelcks1Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks1);
	    klelcks1Ani.setFillAfter(true);
	    scene12.klecks1ConScroll.startAnimation(klelcks1Ani);
	    Animation klelcks1aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks1_aufab);
	    klelcks1aufabAni.setFillAfter(true);
	    scene12.szene12_klecks1.startAnimation(klelcks1aufabAni);
	    
		//Animation Klecks2 starten
		scene12.szene12_klecks2.setVisibility(View.VISIBLE);      
	    Animation klecks2Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks2);
	    klecks2Ani.setFillAfter(true);
	    scene12.klecks2ConScroll.startAnimation(klecks2Ani);
	    Animation klecks2aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks2_aufab);
	    klecks2aufabAni.setFillAfter(true);
	    scene12.szene12_klecks2.startAnimation(klecks2aufabAni);
		
		//Animation Klecks3 starten
		scene12.szene12_klecks3.setVisibility(View.VISIBLE);      
	    Animation klecks3Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks3);
	    klecks3Ani.setFillAfter(true);
	    scene12.klecks3ConScroll.startAnimation(klecks3Ani);
	    Animation klecks3aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks3_aufab);
	    klecks3aufabAni.setFillAfter(true);
	    scene12.szene12_klecks3.startAnimation(klecks3aufabAni);
		
		//Animation Klecks4 starten
	    scene12.szene12_klecks4.setVisibility(View.VISIBLE);      
	    Animation klecks4Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks4);
	    klecks4Ani.setFillAfter(true);
	    scene12.klecks4ConScroll.startAnimation(klecks4Ani);
	    Animation klecks4aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks4_aufab);
	    klecks4aufabAni.setFillAfter(true);
	    scene12.szene12_klecks4.startAnimation(klecks4aufabAni);
		
		//Animation Klecks5 starten
	    scene12.szene12_klecks5.setVisibility(View.VISIBLE);      
	    Animation klecks5Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks5);
	    klecks5Ani.setFillAfter(true);
	    scene12.klecks5ConScroll.startAnimation(klecks5Ani);
	    Animation klecks5aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks5_aufab);
	    klecks5aufabAni.setFillAfter(true);
	    scene12.szene12_klecks5.startAnimation(klecks5aufabAni);
		
		//Animation Klecks6 starten
	    scene12.szene12_klecks6.setVisibility(View.VISIBLE);      
	    Animation klecks6Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks6);
	    klecks6Ani.setFillAfter(true);
	    scene12.klecks6ConScroll.startAnimation(klecks6Ani);
	    Animation klecks6aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks6_aufab);
	    klecks6aufabAni.setFillAfter(true);
	    scene12.szene12_klecks6.startAnimation(klecks6aufabAni);
		
		//Animation Klecks7 starten
	    Animation klecks7Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks7);
	    klecks7Ani.setFillAfter(true);
	    scene12.klecks7ConScroll.startAnimation(klecks7Ani);
	    // Blob 7 is made visible after its container animation starts, unlike the others. Both
	    // steps happen in the same UI-thread pass, before the next frame is drawn.
	    scene12.szene12_klecks7.setVisibility(View.VISIBLE);      
	    Animation klecks7aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks7_aufab);
	    klecks7aufabAni.setFillAfter(true);
	    scene12.szene12_klecks7.startAnimation(klecks7aufabAni);
		
		//Animation Klecks8 starten
		scene12.szene12_klecks8.setVisibility(View.VISIBLE);      
	    Animation klecks8Ani = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks8);
	    klecks8Ani.setFillAfter(true);
	    scene12.klecks8ConScroll.startAnimation(klecks8Ani);
	    Animation klecks8aufabAni = AnimationUtils.loadAnimation(scene12.getActivity().getBaseContext(), R.anim.szene12_klecks8_aufab);
	    klecks8aufabAni.setFillAfter(true);
	    scene12.szene12_klecks8.startAnimation(klecks8aufabAni);
		
		//LADE SZENENTEXT
        TextView textszene1 = (TextView)scene12.getActivity().findViewById(R.id.text);
     	// Html.fromHtml turns the markup in the string resource into styled text for the TextView.
     	Spanned marked_upText = Html.fromHtml(scene12.getResources().getString(R.string.textSzene12b));
     	textszene1.setText(marked_upText);
    	
		
		// A fresh Timer is created for each message. Its TimerTask callbacks run on the timer's
		// thread and only reset drueck.
		final Timer drueckTimer = new Timer();
  
    	// setOnClickListener replaces any listener already on bg, such as the one from
    	// Scene12AniStartHandler. From here on, taps play the rotating effects 5 to 7 instead of
    	// effect 4.
    	scene12.bg.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(View arg0) 
    		{	
    			// drueck throttles taps. For example, taps at 0 ms and 600 ms play one sound, and
    			// a tap after 1000 ms plays the next one.
    			if (scene12.drueck == true)
    			{
    				scene12.drueck = false;
    				drueckTimer.schedule(new TimerTask()
    		    	{
    					@Override
    		        	public void run() 
    		        	{
    		         		scene12.drueck = true;
    					}									
    		      	}, 1000); // Wartezeit bis Klick wieder einsetzbar
    				                    
    				//Klecksgeräusch reihum wählen
    				if (scene12.klecksecount == 1)
    				{
    					// klecksecount steps 1→2→3→1 and picks effects 5, 6 and 7 in turn. The
    					// count advances even with sound off. A value outside 1 to 3 matches no
    					// branch, so it stays unchanged and nothing plays.
    					if (scene12.soundOn == true)
    					{
    						scene12.mSoundManager.playSound(5);
    					}			            	
    					scene12.klecksecount = 2;
    				}
    				else if (scene12.klecksecount == 2)
    				{
    					if (scene12.soundOn == true)
    					{
    						scene12.mSoundManager.playSound(6);
    					}			            	
    					scene12.klecksecount = 3;	
    				}
    				else if (scene12.klecksecount == 3)
    				{
    					if (scene12.soundOn == true)
    					{
    						scene12.mSoundManager.playSound(7);
    					}			            	
    					scene12.klecksecount = 1;
    				}		    	
    			}
    		}
    	});
    }
}
