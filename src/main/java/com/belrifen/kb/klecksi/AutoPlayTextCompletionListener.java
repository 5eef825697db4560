/*
 * When a media player finishes, this listener either posts a message with a "direction" of
 * "RIGHT2LEFT" to the scene's gHandler if autoPlay is set, or, if autoPlay is off and the scene is
 * inscene, sets the hintergrund player to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class AutoPlayTextCompletionListener implements MediaPlayer.OnCompletionListener {

	final Scene6AutoPlayHandler parent;
	
	AutoPlayTextCompletionListener(final Scene6AutoPlayHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onCompletion(final MediaPlayer arg0) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(), "AutoPlay " + parent.scene.autoPlay);
		if (parent.scene.autoPlay) {
			final Message msg = parent.scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			parent.scene.gHandler.sendMessage(msg);
		} else if (parent.scene.inscene) {
			// The hintergrund player may be null, and then the volume change is skipped.
			if (parent.scene.hintergrund != null) {
				parent.scene.hintergrund.setVolume(1.00f, 1.00f);
			}
		}
	}
}
