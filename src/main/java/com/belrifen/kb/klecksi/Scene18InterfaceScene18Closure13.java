package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18InterfaceScene18Closure13 extends TimerTask {
	final Scene18Interface.Scene18 scene;

	Scene18InterfaceScene18Closure13(Scene18Interface.Scene18 paramScene18) {
		this.scene = paramScene18;
	}

	public void run() {
		this.scene.aniStartHandler.sendEmptyMessage(0);
	}
}
