/*
 * Each message installs a click listener on the scene background that plays sound effect 4 when
 * sound is on. Taps are throttled by the drueck flag: an accepted tap clears it and a Timer sets
 * it back after 1000 ms. For example, taps at 0 ms and 400 ms give one sound.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class Scene12AniStartHandler extends Handler {

	final Scene12Interface.Scene12 scene12;
	
	Scene12AniStartHandler(Scene12Interface.Scene12 scene12) {
		super();
		this.scene12 = scene12;
	}
    @Override
    public void handleMessage(Message msg) {
    	// A new Timer is created for each handled message. Its TimerTask runs on the timer's own
    	// thread, not on the UI thread.
    	final Timer drueckTimer = new Timer();
  
    	scene12.bg.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(View arg0) 
    		{	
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
    				                    
    				if (scene12.soundOn == true)
    				{
    					scene12.mSoundManager.playSound(4);
    				}	
    			}
    		}
    	});
    }
}
