/*
 * Switches automatic page turning. ON sets autoPlay and sprecherOn, attaches an
 * AutoPlayCompletionListener to stimme, starts stimme if it is idle and lowers hintergrund to 0.1
 * volume; any other value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene19AutoPlayHandler extends Handler {
	final Scene19Interface.Scene19 scene;

	Scene19AutoPlayHandler(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void handleMessage(final Message msg) {
		final Bundle b = msg.getData();
		Log.i(toString(), "MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {
			scene.autoPlay = true;
			scene.sprecherOn = true;
			scene.stimme.setOnCompletionListener(new AutoPlayCompletionListener(this));
			// The isPlaying check keeps speech that is already running from being restarted.
			if (!scene.stimme.isPlaying()) {
				scene.stimme.start();
			}
			if (scene.inscene == true && scene.hintergrund != null && scene.sprecherOn == true) {
				scene.hintergrund.setVolume(0.1f, 0.1f);
			}
		} else {
			scene.autoPlay = false;
		}

	}
}
