/*
 * Switches scene sound from the "switch" entry of a message. "ON" starts hintergrund if present
 * and sets soundOn; any other value clears soundOn, stops all sound-manager sounds and pauses
 * hintergrund if it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene3TonHandler extends Handler {
final Scene3Interface.Scene3 outer;
	Scene3TonHandler(Scene3Interface.Scene3 scene3) {

outer=scene3;
	}

	public void handleMessage(Message msg) {

		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

		if (b.getSerializable("switch").equals("ON")) {

			if (outer.hintergrund != null)
				outer.hintergrund.start();
			outer.soundOn = true;
		} else {
			outer.soundOn = false;
			outer.mSoundManager.stopAllSounds();
			if (outer.hintergrund != null) {
				if (outer.hintergrund.isPlaying()) {
					outer.hintergrund.pause();

				}
			}
		}

	}

}
