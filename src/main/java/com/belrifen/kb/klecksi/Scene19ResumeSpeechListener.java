/*
 * Runs when a narration player finishes: with autoPlay on it queues the same RIGHT2LEFT message as
 * the right-page button; otherwise it only returns hintergrund to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene19ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene19Interface.Scene19 scene;

	Scene19ResumeSpeechListener(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(), "AutoPlay " + scene.autoPlay);
		if (scene.autoPlay == true) {
			final Message newmsg = scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			newmsg.setData(b);
			scene.gHandler.sendMessage(newmsg);
		} else if (scene.inscene == true && scene.hintergrund != null) {
			scene.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
