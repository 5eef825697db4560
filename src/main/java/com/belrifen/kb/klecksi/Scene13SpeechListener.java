/*
 * When narration ends, it sends a "RIGHT2LEFT" page message to gHandler in auto-play. Otherwise it
 * only logs and does not change the background volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene13SpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene13Interface.Scene13 scene13;

	Scene13SpeechListener(Scene13Interface.Scene13 scene) {
		 this.scene13 = scene;
	}

	public void onCompletion(MediaPlayer arg0) {
		if (this.scene13.autoPlay) {
			Message msg = this.scene13.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			this.scene13.gHandler.sendMessage(msg);
		} 
		else {
			Log.i(toString(), "Sound10");
		}
	}
}
