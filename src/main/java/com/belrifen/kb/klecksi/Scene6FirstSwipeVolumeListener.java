/*
 * When a MediaPlayer finishes, sets scene6.hintergrund back to volume 1.0 on both channels, but
 * only while scene6.inscene is true and hintergrund is not null.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene6FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener
{
	final Scene6FirstSwipeHandler outer;

	Scene6FirstSwipeVolumeListener(final Scene6FirstSwipeHandler outer) {
		this.outer = outer;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		if (this.outer.scene6.inscene && this.outer.scene6.hintergrund != null) {
			this.outer.scene6.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
