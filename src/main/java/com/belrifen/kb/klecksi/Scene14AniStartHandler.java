/*
 * Starts scene 14's balloon and headphones animations and wires taps on three figures to sound
 * effects. One drueck flag, shared by all three listeners, throttles taps: any accepted tap blocks
 * every figure for 1000 ms, until a Timer task sets the flag back. The fly-away animation is
 * loaded once here and reused by the figur6 listener, which also checks the clicked flag.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Handler, der die Animationen der Szene startet und die Klick-Listener der Figuren setzt.
 */
class Scene14AniStartHandler extends Handler {
	final Scene14Interface.Scene14 scene;
  Scene14AniStartHandler( Scene14Interface.Scene14 scene ) {
    super();
    this.scene = scene;
  }
    
    @Override
    public void handleMessage( Message msg ) {
    	
    	// Ballon drehen
    	Animation ballonrotateAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),
            	R.anim.szene14_ballon_rotate);
    	ballonrotateAni.setFillAfter(true);       	
    	scene.szene14_ballon.startAnimation(ballonrotateAni);
    	
    	// Kopfhoerer-Animation
    	Animation headphonesAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),
            	R.anim.szene14_headphones);
    	headphonesAni.setFillAfter(true);       	
    	scene.notenConScroll.startAnimation(headphonesAni);


    	// Ballon-weg-Animation, wird beim Klick gestartet
    	final Animation ballonwegAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),
            	R.anim.szene14_ballon_weg);
    	// setFillAfter keeps the balloon at the animation's final position after it flies away,
    	// instead of returning it to its start.
    	ballonwegAni.setFillAfter(true);       	
    	
  // Timer zum Drosseln der Klickrate
    	final Timer drueckTimer = new Timer();
    
  // Timer fuer Aufpoppen
    	scene.szene14_figur6.setOnClickListener(new View.OnClickListener()
    	{
    	    public void onClick(View v) {
    	  	  // clicked is set on the first tap even when drueck blocks that tap. While clicked
    	  	  // stays true, further taps on this figure do nothing.
    	  	  if (!scene.clicked) {
    	    		if (scene.drueck) {
    	       		scene.drueck = false;
    	    			// Each accepted tap schedules a new task on the one Timer. The task runs
    	    			// on the timer thread and only sets drueck back.
    	    			drueckTimer.schedule(new TimerTask(){ public void run(){scene.drueck = true;}}, 1000);   	      
    	    			scene.szene14_ballon.startAnimation(ballonwegAni);          	
    	    			if (scene.soundOn) { scene.mSoundManager.playSound(4); }
    	    		}
    	    		scene.clicked = true;
    	  	  } 
    	    }
    	});    	
    	
    	scene.szene14_noten.setOnClickListener(new View.OnClickListener()
    	{
    	    public void onClick(View v) {
    	        // For example, a tap on the notes at 0 ms plays effect 5. A tap on figur3 at 500
    	        // ms is ignored because drueck is still false, and after 1000 ms every figure
    	        // accepts taps again.
    	        if (scene.drueck) {
    	        	scene.drueck = false;
    	    			drueckTimer.schedule(new TimerTask(){ public void run(){scene.drueck = true;}}, 1000);   	      
    	    			if (scene.soundOn) { scene.mSoundManager.playSound(5); }
    	    		}
    	    }
    	});    

    	scene.szene14_figur3.setOnClickListener(new View.OnClickListener()
    	{
    	    public void onClick(View v) {	    
    	        if (scene.drueck) {
    	        	scene.drueck = false;
    	    			drueckTimer.schedule(new TimerTask(){ public void run(){scene.drueck = true;}}, 1000);   	      
    	    			if (scene.soundOn) { scene.mSoundManager.playSound(6); }
    	    		}
    	    }
    	});    	
    	
    	
    	
    	
    }
};
