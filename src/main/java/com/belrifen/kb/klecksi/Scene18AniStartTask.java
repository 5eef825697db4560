/*
 * Timer task that hands work to the scene's aniStartHandler by sending it an empty message.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18AniStartTask extends TimerTask {
	final Scene18Interface.Scene18 scene;

	Scene18AniStartTask(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	public void run() {
		this.scene.aniStartHandler.sendEmptyMessage(0);
	}
}
