/*
 * Switches narration on or off from a message whose Bundle holds a "switch" entry: ON sets
 * sprecherOn, starts stimme, ducks hintergrund and attaches a VoiceCompletionListener, while any
 * other value clears sprecherOn and pauses stimme.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene19SprecherHandler extends Handler {
	final Scene19Interface.Scene19 scene;

	Scene19SprecherHandler(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void handleMessage(final Message msg) {

		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		// The message must carry a "switch" entry, because getSerializable returns null for a
		// missing key and calling equals on that null throws NullPointerException.
		if (b.getSerializable("switch").equals("ON")) {
			scene.sprecherOn = true;
			if (scene.stimme != null) {
				scene.stimme.start();
			}
			// lower the background music while the narrator speaks
			if (scene.inscene == true && scene.hintergrund != null && scene.sprecherOn == true) {
				scene.hintergrund.setVolume(0.1f, 0.1f);
			}
			if (scene.stimme != null) {
				scene.stimme.setOnCompletionListener(new VoiceCompletionListener(this));
			}
		} else {
			scene.sprecherOn = false;
			if (scene.stimme != null && scene.stimme.isPlaying()) {
				scene.stimme.pause();
			}
		}

	}
}
