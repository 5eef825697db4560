/*
 * Completion listener that advances the page automatically: with autoPlay on it sends gHandler a
 * RIGHT2LEFT direction message, and otherwise it only logs.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/** 
 * Entry point for automatic mode.
 */
class Scene18SpeechListener implements MediaPlayer.OnCompletionListener {
	
	final Scene18Interface.Scene18 owner;
	
	Scene18SpeechListener(Scene18Interface.Scene18 scene) {
		owner = scene;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// autoPlay is read when playback completes, not when the listener was attached.
		if(owner.autoPlay){
			
				Message msg = owner.gHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("direction", "RIGHT2LEFT");
				msg.setData(b);
				owner.gHandler.sendMessage(msg);
			
			
		}else{
			Log.i(toString(),"Sound10");
		}
	
	}
}
