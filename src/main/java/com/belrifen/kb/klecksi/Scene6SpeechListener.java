/*
 * Completion callback for narration that queues a RIGHT2LEFT page message when auto-play is on and
 * otherwise only logs. Unlike the resume variant, it never touches the background volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene6SpeechListener implements MediaPlayer.OnCompletionListener {

	final Scene6Interface.Scene6 scene;

	Scene6SpeechListener(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void onCompletion(final MediaPlayer arg0) {
		// autoPlay is read when the clip ends, not when the listener is registered.
		if (scene.autoPlay) {
			final Message msg = scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			scene.gHandler.sendMessage(msg);
		} else {
			Log.i(toString(), "Sound10");
		}
	}

}
