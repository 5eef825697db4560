/*
 * Runs when a voice clip finishes. With autoPlay on, it sends gHandler a RIGHT2LEFT direction
 * message, the same as a page-right tap. Otherwise, while inscene is set and a background player
 * exists, it sets the background volume back to full (1, 1).
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene10ResumeSpeechListener implements MediaPlayer.OnCompletionListener {

	final Scene10Interface.Scene10 scene;
	
	Scene10ResumeSpeechListener(Scene10Interface.Scene10 scene){
		
		this.scene = scene;
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {

		Log.i(this.toString(), "Erster Text aus");
		
		Log.i(toString(), "AutoPlay "+scene.autoPlay);

		if (scene.autoPlay){

			Message msg = scene.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			scene.gHandler.sendMessage(msg); 
			
		}
		else {
			
			if (scene.inscene && scene.hintergrund != null)
				scene.hintergrund.setVolume(1, 1);
			
		}

	}
	
}
