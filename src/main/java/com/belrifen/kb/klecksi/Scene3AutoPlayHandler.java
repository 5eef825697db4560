/*
 * "ON" sets autoPlay and sprecherOn, gives stimme a Scene3AutoPlayCompletionListener, starts it
 * unless it is already playing and lowers hintergrund to 0.1 while the scene is shown; any other
 * value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene3AutoPlayHandler extends Handler {
final Scene3Interface.Scene3 outer;
	Scene3AutoPlayHandler(Scene3Interface.Scene3 scene3) {

		outer=scene3;
	}

	public void handleMessage(Message msg) {

		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

		if (b.getSerializable("switch").equals("ON")) {
			outer.autoPlay = true;
			outer.sprecherOn = true;
			// Setting this listener replaces any completion listener stimme had before.
			outer.stimme.setOnCompletionListener(new Scene3AutoPlayCompletionListener(this));

			if (!outer.stimme.isPlaying()) { // nicht beim ersten Start doppelt
				// starten
				outer.stimme.start();

			}

			if (outer.inscene) {
				if (outer.hintergrund != null) {
					if (outer.sprecherOn) {
						outer.hintergrund.setVolume((float) 0.10, (float) 0.10);
					}
				}

			}
		} else {outer.autoPlay=false;
			
		}

	}
}
