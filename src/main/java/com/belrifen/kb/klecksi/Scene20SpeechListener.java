/*
 * On narration completion, queues a RIGHT2LEFT message on Scene20's gHandler if autoPlay is on,
 * matching a tap on the right-page button; otherwise it only logs, leaving hintergrund's volume as
 * it is.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene20SpeechListener implements MediaPlayer.OnCompletionListener {

	final Scene20Interface.Scene20 scene20;

	Scene20SpeechListener(Scene20Interface.Scene20 scene20) {
		this.scene20 = scene20;
	}

	@Override    
	public void onCompletion(MediaPlayer arg0) {

		if (scene20.autoPlay == true) {

			Message msg7= scene20.gHandler.obtainMessage();
			Bundle b5 = new Bundle();
			b5.putString("direction", "RIGHT2LEFT");
			msg7.setData(b5);
			scene20.gHandler.sendMessage(msg7);

		} else {

			Log.i(this.toString(), "Sound10");

		}

	}

}
