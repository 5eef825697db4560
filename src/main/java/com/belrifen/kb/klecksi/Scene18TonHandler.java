/*
 * Applies an ON/OFF switch message to scene sound. ON starts hintergrund and sets soundOn; any
 * other value clears soundOn, stops every sound in mSoundManager and pauses hintergrund if it is
 * playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene18TonHandler extends Handler {
	final Scene18Interface.Scene18 scene;

	Scene18TonHandler(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Log.i(toString(),
				"MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {
			if (this.scene.hintergrund != null)
				this.scene.hintergrund.start();
			this.scene.soundOn = true;
			return;
		}
		// soundOn is cleared first, so listeners that check it stop requesting new sounds.
		this.scene.soundOn = false;
		this.scene.mSoundManager.stopAllSounds();
		if ((this.scene.hintergrund != null)
				&& (this.scene.hintergrund.isPlaying()))
			this.scene.hintergrund.pause();
	}
}
