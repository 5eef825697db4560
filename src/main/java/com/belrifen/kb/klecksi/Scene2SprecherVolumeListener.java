/*
 * When the player it listens to finishes, sets the scene's hintergrund back to volume 1 on both
 * channels, undoing the 0.1 set when speech started, but only while inscene holds and hintergrund
 * exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene2SprecherVolumeListener implements MediaPlayer.OnCompletionListener {

	final Scene2SprecherHandler sprecherHandler;

	Scene2SprecherVolumeListener(Scene2SprecherHandler sprecherHandler) {
		this.sprecherHandler = sprecherHandler;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {

		// Lautstärke wieder hoch
		if (sprecherHandler.scene.inscene && sprecherHandler.scene.hintergrund != null) {
			sprecherHandler.scene.hintergrund.setVolume(1f, 1f);
		}

	
	}
}// end of Klasse
