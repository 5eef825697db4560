/*
 * Reacts to a finished media player in one of two ways. With autoPlay on, it asks the scene's
 * gHandler to move on in the RIGHT2LEFT direction. Otherwise, while inscene is true, it sets
 * hintergrund back to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene3AutoPlayCompletionListener implements
		MediaPlayer.OnCompletionListener {
final Scene3AutoPlayHandler parent;
	Scene3AutoPlayCompletionListener(Scene3AutoPlayHandler o) {
parent=o;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {

		Log.i(this.toString(), "Erster Text aus");
		Log.i(this.toString(), "AutoPlay " + parent.outer.autoPlay);

		if (parent.outer.autoPlay) {

				// The direction travels as a string in the message's Bundle data, under the key
				// "direction".
				Message msg = parent.outer.gHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("direction", "RIGHT2LEFT");
				msg.setData(b);
				parent.outer.gHandler.sendMessage(msg);

		} else {

			if (parent.outer.inscene) {
				// The null check skips the volume change when no background player is set.
				if (parent.outer.hintergrund != null) parent.outer.hintergrund.setVolume(1, 1);
			}

		}

	}

}
