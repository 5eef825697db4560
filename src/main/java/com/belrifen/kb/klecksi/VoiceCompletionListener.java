package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene19InterfaceScene19Closure2 handler;

	VoiceCompletionListener(final Scene19InterfaceScene19Closure2 v) {
		handler = v;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		if (handler.scene.inscene == true && handler.scene.hintergrund != null) {
			handler.scene.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
