package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene19InterfaceScene19Closure5x7x1 extends TimerTask {
	final Scene19Interface$Scene19$5$7 owner;

	Scene19InterfaceScene19Closure5x7x1(final Scene19Interface$Scene19$5$7 s) {
		owner = s;
	}

	@Override
	public void run() {
		owner.handler.scene.drueck = true;

	}
}
