/*
 * Handles the end of a MediaPlayer's playback for the scene reached through handler, taking one of
 * two branches on the scene's autoPlay flag.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class AutoPlaySpeechListener implements MediaPlayer.OnCompletionListener{
	
	final Scene10AutoPlayHandler handler;
	
	AutoPlaySpeechListener(Scene10AutoPlayHandler handler){
		
		this.handler = handler;
		
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {

		Log.i(this.toString(), "Erster Text aus");
		
		Log.i(toString(), "AutoPlay "+handler.scene.autoPlay);

		if (handler.scene.autoPlay){

			Message msg = handler.scene.gHandler.obtainMessage();
			Bundle b = new Bundle();
			// The direction travels as message data under the key direction; the message sets no
			// what or obj.
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			handler.scene.gHandler.sendMessage(msg); 
			
		}
		else {
			
			// Without autoPlay, hintergrund goes back to full volume on both channels, but only
			// while inscene holds and hintergrund is non-null.
			if (handler.scene.inscene && handler.scene.hintergrund != null)
				handler.scene.hintergrund.setVolume(1, 1);
			
		}

	}

}
