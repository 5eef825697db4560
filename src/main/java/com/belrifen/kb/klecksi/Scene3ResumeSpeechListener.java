/*
 * When speech ends, sends direction RIGHT2LEFT to gHandler if autoPlay is on; otherwise, while the
 * scene is shown, sets hintergrund back to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene3ResumeSpeechListener implements
		MediaPlayer.OnCompletionListener {
final Scene3Interface.Scene3 outer;
	Scene3ResumeSpeechListener(Scene3Interface.Scene3 scene3) {
outer=scene3;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {

		Log.i(this.toString(), "Erster Text aus");
		Log.i(this.toString(), "AutoPlay " + outer.autoPlay);

		// autoPlay is read when speech ends, not when the listener is attached, so switching it
		// off during speech stops the message.
		if (outer.autoPlay) {

				Message msg = outer.gHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("direction", "RIGHT2LEFT");
				msg.setData(b);
				outer.gHandler.sendMessage(msg);

		} else {

			if (outer.inscene) {
				if (outer.hintergrund != null) outer.hintergrund.setVolume(1, 1);
			}

		}

	}

}
