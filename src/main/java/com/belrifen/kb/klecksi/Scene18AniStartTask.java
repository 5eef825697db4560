package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18AniStartTask extends TimerTask {
	final Scene18Interface.Scene18 scene;

	Scene18AniStartTask(Scene18Interface.Scene18 paramScene18) {
		this.scene = paramScene18;
	}

	public void run() {
		this.scene.aniStartHandler.sendEmptyMessage(0);
	}
}
