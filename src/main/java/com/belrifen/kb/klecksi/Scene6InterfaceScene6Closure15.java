package com.belrifen.kb.klecksi;

import java.util.TimerTask;

/*
 * TimerTask: Animationsstart ueber aniStartHandler anstossen
 */
class Scene6InterfaceScene6Closure15 extends TimerTask {
	
	final Scene6Interface.Scene6 scene;

	Scene6InterfaceScene6Closure15(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.aniStartHandler.sendEmptyMessage(0);
	}

}
