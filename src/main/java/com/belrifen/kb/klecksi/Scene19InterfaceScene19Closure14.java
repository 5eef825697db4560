package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene19InterfaceScene19Closure14 extends TimerTask {
	final Scene19Interface.Scene19 scene;

	Scene19InterfaceScene19Closure14(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void run() {
		scene.aniStartHandler.sendEmptyMessage(0);
	}
}
