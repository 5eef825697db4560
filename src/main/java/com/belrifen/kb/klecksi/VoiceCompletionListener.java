/*
 * When a voice clip finishes, sets the scene's background player back to full volume, but only
 * while the inscene flag is true and a background player exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene19SprecherHandler handler;

	VoiceCompletionListener(final Scene19SprecherHandler v) {
		handler = v;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		if (handler.scene.inscene == true && handler.scene.hintergrund != null) {
			handler.scene.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
