/*
 * Runs when a speech MediaPlayer finishes. With autoPlay on it asks gHandler for a RIGHT2LEFT page
 * turn; otherwise it sets hintergrund back to full volume, but only if inscene is set and
 * hintergrund exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene18ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene18Interface.Scene18 scene;

	Scene18ResumeSpeechListener(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	public void onCompletion(MediaPlayer mp) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(),
				"AutoPlay " + this.scene.autoPlay);
		Message msg;
		Bundle b;
		// autoPlay takes precedence: when it is on, the hintergrund volume is left as it is.
		if (this.scene.autoPlay == true) {
			msg = this.scene.gHandler.obtainMessage();
			b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			this.scene.gHandler.sendMessage(msg);
		} else if ((this.scene.inscene) && (this.scene.hintergrund != null))
			this.scene.hintergrund.setVolume(1.0F, 1.0F);
	}
}
