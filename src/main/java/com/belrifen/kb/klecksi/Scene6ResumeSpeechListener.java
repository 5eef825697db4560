/*
 * Reacts to the end of a narration clip. With auto-play on, it asks the page handler to advance
 * with RIGHT2LEFT; otherwise, while the scene is showing, it brings the background music back to
 * full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene6ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene6Interface.Scene6 scene;

	Scene6ResumeSpeechListener(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void onCompletion(final MediaPlayer arg0) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(), "AutoPlay " + scene.autoPlay);
		if (scene.autoPlay) {
			final Message msg = scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			scene.gHandler.sendMessage(msg);
		} else if (scene.inscene) {
			if (scene.hintergrund != null) {
				scene.hintergrund.setVolume(1.00f, 1.00f);
			}
		}
	}
}
