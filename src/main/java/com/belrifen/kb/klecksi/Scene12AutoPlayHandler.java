/*
 * Switches auto-play from a message's "switch" entry. "ON" enables auto-play and narration and
 * installs a completion listener that pages forward. It also starts the narrator if it is idle and
 * ducks the background to 10%. Any other value only clears autoPlay and leaves the current speech
 * running.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene12AutoPlayHandler extends Handler {

	final Scene12Interface.Scene12 scene12;
	
	Scene12AutoPlayHandler(Scene12Interface.Scene12 scene12) {
		super();
		this.scene12 = scene12;
	}
    @Override
    public void handleMessage(Message msg) {
    	Bundle b = msg.getData();
    	
    	Log.i(toString(), "MESSAGE: "+b.getString("switch"));
    	
    	if(b.getSerializable("switch").equals("ON")) {
        	this.scene12.autoPlay = true;
        	this.scene12.sprecherOn = true;
        	// autoPlay is read again when speech ends. If auto-play is switched off mid-speech,
        	// the end restores background volume instead of paging.
        	this.scene12.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			public void onCompletion(MediaPlayer arg0) 									
				{	
    				Log.i(toString(), "Erster Text aus");
    				Log.i(toString(), "AutoPlay " + scene12.autoPlay);
    				if(scene12.autoPlay) {
    		    		Message msg = scene12.gHandler.obtainMessage();
    		    		Bundle b = new Bundle();
    		    		b.putString("direction", "RIGHT2LEFT");
    		    		msg.setData(b);
    					scene12.gHandler.sendMessage(msg);
    		    	} else {
    		    		if (scene12.inscene && scene12.hintergrund != null)
    					{
    						// Hintergrundlautstärke
    						scene12.hintergrund.setVolume(1, 1);
    					}	
    		    	}	
				}
			});
			
	
			if (scene12.stimme.isPlaying() == false)
			{
				scene12.stimme.start();
			}
			
			if (scene12.inscene && scene12.hintergrund != null && scene12.sprecherOn )
			{
				// Hintergrundlautstärke
				scene12.hintergrund.setVolume(.1f, .1f);
			}
    	} else {
    		this.scene12.autoPlay = false;
    	}
    }
}
