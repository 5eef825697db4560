/*
 * Applies an auto-play switch message. If the bundle's switch value equals ON, auto-play and
 * narration are turned on, the narration starts if idle, and the background drops to 10 percent.
 * Any other value only turns auto-play off.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene18AutoPlayHandler extends Handler {
	final Scene18Interface.Scene18 scene;

	Scene18AutoPlayHandler(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Log.i(toString(),
				"MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {
			this.scene.autoPlay = true;
			this.scene.sprecherOn = true;
			// This replaces the player's current completion listener, so the page turn waits for
			// the current narration to end.
			this.scene.stimme
					.setOnCompletionListener(new Scene18AutoPlayCompletionListener(
							this));
			if (!this.scene.stimme.isPlaying())
				this.scene.stimme.start();
			if ((this.scene.inscene) && (this.scene.hintergrund != null)
					&& (this.scene.sprecherOn))
				this.scene.hintergrund.setVolume(0.1F, 0.1F);
			return;
		}
		this.scene.autoPlay = false;
	}
}
