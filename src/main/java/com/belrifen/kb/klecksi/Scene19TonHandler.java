/*
 * Turns scene sound on or off from the "switch" entry of a message: ON starts or resumes
 * hintergrund and sets soundOn, any other value clears soundOn, stops all sound effects and pauses
 * hintergrund only if it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene19TonHandler extends Handler {
	final Scene19Interface.Scene19 scene;

	Scene19TonHandler(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void handleMessage(final Message msg) {

		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {
			if (scene.hintergrund != null) {
				scene.hintergrund.start();
			}
			scene.soundOn = true;
		} else {
			scene.soundOn = false;
			scene.mSoundManager.stopAllSounds();
			if (scene.hintergrund != null && scene.hintergrund.isPlaying()) {
				scene.hintergrund.pause();
			}

		}

	}
}
