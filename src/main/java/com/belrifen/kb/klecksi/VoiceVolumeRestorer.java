/*
 * When playback ends, sets hintergrund to full volume (1 on left and right), but only while the
 * scene is inscene and hintergrund is non-null.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class VoiceVolumeRestorer implements MediaPlayer.OnCompletionListener {
    
	final Scene10SprecherHandler handler;
	
	VoiceVolumeRestorer(Scene10SprecherHandler handler) {
		this.handler = handler; 
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {

		if (handler.scene.inscene && handler.scene.hintergrund != null){
			handler.scene.hintergrund.setVolume(1, 1);
		}
		
	}

}
