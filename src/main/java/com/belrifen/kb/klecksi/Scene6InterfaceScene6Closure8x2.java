package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene6InterfaceScene6Closure8x2 implements MediaPlayer.OnCompletionListener
{
	final Scene6InterfaceScene6Closure8 outer;

	Scene6InterfaceScene6Closure8x2(final Scene6InterfaceScene6Closure8 outer) {
		this.outer = outer;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		if (this.outer.scene.inscene && this.outer.scene.hintergrund != null) {
			this.outer.scene.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
