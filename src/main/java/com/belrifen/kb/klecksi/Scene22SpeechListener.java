/*
 * On Scene22 narration completion with autoPlay on, queues a RIGHT2LEFT message on gHandler like
 * the right-page button; with autoPlay off it only logs and changes no volume or state.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene22SpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene22Interface.Scene22 scene22;

	Scene22SpeechListener(Scene22Interface.Scene22 scene) {
		this.scene22 = scene;
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {

		if (scene22.autoPlay) {
			Message msg = scene22.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			scene22.gHandler.sendMessage(msg);
		} else {
			Log.i(this.toString(), "Sound10");
		}

	}

}
