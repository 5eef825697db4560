package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene5InterfaceScene5Closure1x1 implements MediaPlayer.OnCompletionListener {

	final Scene5InterfaceScene5Closure handler;
	
	Scene5InterfaceScene5Closure1x1(Scene5InterfaceScene5Closure scene){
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
