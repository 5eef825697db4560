/*
 * Restores full background volume when the narration ends, provided the scene is still active and
 * has a background player.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene13FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener{

	final Scene13FirstSwipeHandler owner;
	Scene13FirstSwipeVolumeListener(Scene13FirstSwipeHandler o){
		owner = o;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {
		if(owner.scene13.inscene && owner.scene13.hintergrund!= null){
			owner.scene13.hintergrund.setVolume(1.0f, 1.0f);
		}		
	}

}
