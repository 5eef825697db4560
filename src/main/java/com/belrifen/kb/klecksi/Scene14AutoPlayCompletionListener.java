/*
 * Completion callback for scene 14's voice player, installed by Scene14AutoPlayHandler. When a
 * recording ends under autoplay, it asks gHandler to page on with RIGHT2LEFT; otherwise it
 * restores the background music to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene14AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene14AutoPlayHandler handler;

	Scene14AutoPlayCompletionListener(Scene14AutoPlayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.i(this.toString(), "Erster Text aus");
		Log.i(this.toString(), "AutoPlay " + handler.scene.autoPlay);
		// autoPlay is read when the recording ends, so switching autoplay off during playback
		// cancels the page turn.
		if (handler.scene.autoPlay) {
			Message msg = handler.scene.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			handler.scene.gHandler.sendMessage(msg);
		} else {
			if (handler.scene.inscene && handler.scene.hintergrund != null) {
				handler.scene.hintergrund.setVolume((float) 1.0, (float) 1.0);
			}
		}
	}
}
