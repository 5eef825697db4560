/*
 * When the attached player finishes, restores the background player to full volume on both
 * channels.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

/**
 * OnCompletionListener which restores the hintergrund volume
 *
 */
class Scene15SwipeVolumeListener implements MediaPlayer.OnCompletionListener {
	
	private final Scene15FirstSwipeHandler handler;
	
	Scene15SwipeVolumeListener(Scene15FirstSwipeHandler o) {
		this.handler = o;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		 // Skipped once the scene is left or no background player exists.
		 if(handler.scene.inscene && handler.scene.hintergrund != null){
	           handler.scene.hintergrund.setVolume(1, 1);
		 }
	}

}
