/*
 * Turns autoplay on or off from the message's "switch" value. "ON" also turns the narrator on,
 * points the voice's completion at the autoplay listener, starts the voice if it is idle and
 * lowers the music. Any other value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene6AutoPlayHandler extends Handler {
	final Scene6Interface.Scene6 scene;

	Scene6AutoPlayHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {

			// Turning autoplay on forces sprecherOn as well, so the later volume check always
			// passes.
			scene.autoPlay = true;
			scene.sprecherOn = true;
			// This replaces any completion listener set earlier, such as a volume-restoring one.
			// stimme must be non-null here.
			scene.stimme.setOnCompletionListener(new AutoPlayTextCompletionListener(this));
			// The voice is started only when idle, so a text already playing keeps going.
			if (!scene.stimme.isPlaying()) {
				scene.stimme.start();
			}
			if (scene.inscene) {
				if (scene.hintergrund != null && scene.sprecherOn) {
					scene.hintergrund.setVolume(0.1f, 0.1f);
				}
			}
		} else {
			// sprecherOn and the autoplay completion listener set above stay in place.
			scene.autoPlay = false;
		}

	}
}
