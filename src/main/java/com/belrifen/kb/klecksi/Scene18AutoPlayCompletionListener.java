/*
 * Listener that the auto-play switch installs on the narration player. When the narration ends, it
 * sends gHandler a RIGHT2LEFT page message if auto-play is still on. If auto-play is off and the
 * scene is active with a background player, it restores full background volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene18AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene18AutoPlayHandler outer;

	Scene18AutoPlayCompletionListener(Scene18AutoPlayHandler outer) {
		this.outer = outer;
	}

	public void onCompletion(MediaPlayer mp) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(),
				"AutoPlay " + this.outer.scene.autoPlay);
		Message msg;
		Bundle b;
		// Auto-play is read when the narration ends, not when the listener was set, so switching
		// it off mid-narration stops the page turn.
		if (this.outer.scene.autoPlay == true) {
			msg = this.outer.scene.gHandler.obtainMessage();
			b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			this.outer.scene.gHandler.sendMessage(msg);
		} else if ((this.outer.scene.inscene)
				&& (this.outer.scene.hintergrund != null))
			this.outer.scene.hintergrund.setVolume(1.0F, 1.0F);
	}
}
