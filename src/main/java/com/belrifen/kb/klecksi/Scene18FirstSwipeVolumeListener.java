/*
 * Restores full background volume when the first narration ends, but only while the scene is
 * active and a background player exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene18FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener { 
	
	final Scene18FirstSwipeHandler handler;
	
	Scene18FirstSwipeVolumeListener(Scene18FirstSwipeHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		
		if (handler.owner.inscene && (handler.owner.hintergrund!=null))
		{
			handler.owner.hintergrund.setVolume(1, 1);
		}

	}
	
}
