/*
 * When speech ends, sends direction RIGHT2LEFT to gHandler if autoPlay is set; otherwise it only
 * logs and leaves the hintergrund volume as it is.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene3SpeechListener implements MediaPlayer.OnCompletionListener {
	
	final Scene3Interface.Scene3 scene;
	
	Scene3SpeechListener(final Scene3Interface.Scene3 scene) { this.scene = scene; }

	@Override
	public void onCompletion(MediaPlayer player) {
		if (scene.autoPlay) {
			Message msg = scene.gHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("direction", "RIGHT2LEFT");
			msg.setData(bundle);
	        scene.gHandler.sendMessage(msg);
		} else {
			Log.i(this.toString(), "Sound10");
		}
		
	}
	
}
