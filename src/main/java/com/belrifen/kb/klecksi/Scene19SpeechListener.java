/*
 * Completion listener for narration that, when autoPlay is on, queues a RIGHT2LEFT message on
 * gHandler exactly as the right-page button does; with autoPlay off it only logs and leaves the
 * background volume alone.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene19SpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene19Interface.Scene19 scene;

	Scene19SpeechListener(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		if (scene.autoPlay == true) {
			final Message newmsg = scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			newmsg.setData(b);
			scene.gHandler.sendMessage(newmsg);
		} else
			Log.i(toString(), "Sound10");
	}
}
