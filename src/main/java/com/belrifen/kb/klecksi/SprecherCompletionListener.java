/*
 * When a media player completes, sets the scene's hintergrund player to full volume on both
 * channels, but only while the scene's inscene flag is set.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class SprecherCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final Scene6SprecherHandler parent;
	
	SprecherCompletionListener(final Scene6SprecherHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onCompletion(final MediaPlayer arg0) {
		if (parent.scene.inscene) {
			// Skips the volume change when no hintergrund player exists.
			if (parent.scene.hintergrund != null) {
				parent.scene.hintergrund.setVolume(1.00f, 1.00f);
			}
		}
	}
}
