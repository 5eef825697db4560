/*
 * Applies an ON/OFF switch message to the speaker voice. ON sets sprecherOn, starts stimme, lowers
 * hintergrund to 0.1 volume and attaches a listener that restores it when stimme completes; any
 * other value clears sprecherOn and pauses stimme if it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene18SprecherHandler extends Handler {
	final Scene18Interface.Scene18 scene;

	Scene18SprecherHandler(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Log.i(toString(),
				"MESSAGE: " + b.getString("switch"));
		// The message must carry a switch string; any value other than ON counts as off.
		if (b.getSerializable("switch").equals("ON")) {
			this.scene.sprecherOn = true;
			if (this.scene.stimme != null)
				this.scene.stimme.start();
			if ((this.scene.inscene) && (this.scene.hintergrund != null)
					&& (this.scene.sprecherOn))
				this.scene.hintergrund.setVolume(0.1F, 0.1F);
			if (this.scene.stimme != null)
				this.scene.stimme
						.setOnCompletionListener(new Scene18SprecherVolumeListener(this));
			return;
		}
		this.scene.sprecherOn = false;
		if ((this.scene.stimme != null) && (this.scene.stimme.isPlaying()))
			this.scene.stimme.pause();
	}
}
