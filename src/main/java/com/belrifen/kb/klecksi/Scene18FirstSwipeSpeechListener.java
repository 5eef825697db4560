/*
 * Completion listener for the first narration of scene 18. If auto-play is on when the narration
 * ends, it sends gHandler a RIGHT2LEFT page message; otherwise it only logs. It reaches scene
 * state through the owner field of the handler it was given.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/** 
 * Hier Endet die 1.Teil
 * 
 */
class Scene18FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene18FirstSwipeHandler handler;
	
	Scene18FirstSwipeSpeechListener(Scene18FirstSwipeHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		
		Log.i(toString(), "Erster Text aus JETZT");
		Log.i(toString(), "AutoPlay "+ handler.owner.autoPlay);
		// Pruefen ob der Autoplay Button gedrückt wurde
		if(handler.owner.autoPlay){
				
				Message msg = handler.owner.gHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("direction", "RIGHT2LEFT");
				msg.setData(b);
				handler.owner.gHandler.sendMessage(msg);
							
			}		

		}
	
}
