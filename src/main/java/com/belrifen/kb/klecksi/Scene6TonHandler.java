/*
 * Applies the sound switch. "ON" resumes the background player and sets soundOn; any other value
 * clears soundOn, stops all effects in the sound manager and pauses the background if it is
 * playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene6TonHandler extends Handler {
	final Scene6Interface.Scene6 scene;

	Scene6TonHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		// The message data needs a "switch" entry, since equals is called on its value directly.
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
