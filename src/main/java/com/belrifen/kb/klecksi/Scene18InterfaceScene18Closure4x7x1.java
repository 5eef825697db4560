package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18InterfaceScene18Closure4x7x1 extends TimerTask {
	final Scene18InterfaceScene18Closure4x7 outer;

	Scene18InterfaceScene18Closure4x7x1(Scene18InterfaceScene18Closure4x7 paramClosure4x7) {
		this.outer = paramClosure4x7;
	}

	public void run() {
		this.outer.outer.scene.drueck = true;
	}
}
