/*
 * Applies the narrator switch. "ON" sets sprecherOn, starts the voice player, turns the background
 * down to a tenth while in the scene and installs a completion listener; any other value clears
 * the flag and pauses a playing voice.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene6SprecherHandler extends Handler {
	final Scene6Interface.Scene6 scene;

	Scene6SprecherHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		// Senders must put a "switch" entry in the data, because equals is called on whatever
		// getSerializable returns.
		if (b.getSerializable("switch").equals("ON")) {

			scene.sprecherOn = true;

			if (scene.stimme != null) {
				scene.stimme.start();
			}

			if (scene.inscene) {
				if (scene.hintergrund != null && scene.sprecherOn) {
					scene.hintergrund.setVolume(0.1f, 0.1f);
				}
			}
			if (scene.stimme != null) {
				// A MediaPlayer holds only one completion listener, so this replaces any listener
				// set earlier on the player.
				scene.stimme.setOnCompletionListener(new SprecherCompletionListener(this));
			}

		} else {
			scene.sprecherOn = false;
			if (scene.stimme != null && scene.stimme.isPlaying()) {
				scene.stimme.pause();
			}
		}
	}
}
