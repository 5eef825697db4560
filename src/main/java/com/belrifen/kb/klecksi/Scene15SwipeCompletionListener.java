package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * OnCompletionListener for the stimme.
 * Called when Text is completed; switches to the next scene when autoplay is on.
 *
 */
class Scene15SwipeCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private final Scene15FirstSwipeHandler handler;

	Scene15SwipeCompletionListener(Scene15FirstSwipeHandler o) {
		this.handler = o;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.i(this.toString(), "Erster Text aus JETZT");
        Log.i(this.toString(), "AutoPlay " + handler.scene.autoPlay);
        // Without autoplay the scene stays until the user swipes.
        if (handler.scene.autoPlay) {
            Message msg = handler.scene.gHandler.obtainMessage();
	   	    Bundle b = new Bundle();
            // Sent through gHandler so the scene change runs on that handler's thread; RIGHT2LEFT
            // moves to the next scene.
            b.putString("direction","RIGHT2LEFT");
	   	    msg.setData(b);
	   	    handler.scene.gHandler.sendMessage(msg);
        }
    
	}

}
