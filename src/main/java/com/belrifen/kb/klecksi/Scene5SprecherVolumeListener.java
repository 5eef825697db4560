/*
 * Completion listener set by Scene5SprecherHandler. It reaches the scene through that handler and
 * sets the music back to full volume only while the scene is active and a player exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene5SprecherVolumeListener implements MediaPlayer.OnCompletionListener {

	final Scene5SprecherHandler handler;
	
	Scene5SprecherVolumeListener(Scene5SprecherHandler scene){
		handler = scene;
	}
	
	// Nach dem Sprecher die Hintergrundmusik wieder auf volle Lautstaerke
	@Override
	public void onCompletion(MediaPlayer arg0) {
			if ( (handler.scene.inscene) && (handler.scene.hintergrund != null)) {
				handler.scene.hintergrund.setVolume(1,1);
			}
		}
}
