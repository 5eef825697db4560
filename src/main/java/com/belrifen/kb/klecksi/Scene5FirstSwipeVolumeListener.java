/*
 * When the voice track ends, sets the background player back to full volume, provided the scene is
 * active and a background player exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene5FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener {
	final Scene5Interface.Scene5 scene;

	Scene5FirstSwipeVolumeListener(Scene5Interface.Scene5 scene) {
		this.scene = scene;
	}

	public void onCompletion(MediaPlayer mp) {
		if (this.scene.inscene)
			if (this.scene.hintergrund != null) {
				this.scene.hintergrund.setVolume(1.0F, 1.0F);
			}
	}
}
