/*
 * When the player it is attached to finishes, sends a RIGHT2LEFT direction message to scene 23's
 * gHandler if auto-play is on; otherwise it only logs.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene23SpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene23Interface.Scene23 outer;
	
	Scene23SpeechListener(Scene23Interface.Scene23 scene) {
		outer = scene;
	}
	
	@Override
	public void onCompletion(MediaPlayer mpj) {
		// autoPlay is checked at completion time, not when the listener was attached.
		if (outer.autoPlay) {
			Message msg = outer.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			outer.gHandler.sendMessage(msg);
		} else {
			Log.i(this.toString(), "Sound10");
		}
		
	}
}
