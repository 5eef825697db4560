package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene2InterfaceScene2Closure3x1 implements MediaPlayer.OnCompletionListener {

	final Scene2InterfaceScene2Closure3 sprecherHandler;

	Scene2InterfaceScene2Closure3x1(Scene2InterfaceScene2Closure3 sprecherHandler) {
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
