/*
 * Switches speech from the "switch" entry of a message. "ON" sets sprecherOn, starts stimme if
 * present, lowers hintergrund to 0.1 while the scene is shown and attaches a
 * Scene4SprecherVolumeListener; any other value clears sprecherOn and pauses stimme if it is
 * playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene4SprecherHandler extends Handler {
	Scene4Interface.Scene4 scene;

	Scene4SprecherHandler(Scene4Interface.Scene4 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
		// Only the exact string "ON" switches on; any other value takes the else branch.
		if (b.getSerializable("switch").equals("ON")) {
			// SPRECHER EINSCHALTEN
			scene.sprecherOn = true;

			if(scene.stimme!=null)
				scene.stimme.start();
			
			if(scene.inscene && (scene.hintergrund != null)){
				if (scene.sprecherOn)
					scene.hintergrund.setVolume(0.1f, 0.1f);
			}
			
			if(scene.stimme!=null){	
		// The new listener replaces any completion listener that stimme had before.
		scene.stimme.setOnCompletionListener(new Scene4SprecherVolumeListener(this));
			}
		} else {
			// SPRECHER STOPPEN
			scene.sprecherOn = false;
			
			if(scene.stimme!=null && scene.stimme.isPlaying())
				scene.stimme.pause();
		}

	}

};
