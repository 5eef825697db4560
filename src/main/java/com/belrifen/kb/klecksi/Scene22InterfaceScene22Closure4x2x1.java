package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene22InterfaceScene22Closure4x2x1 extends TimerTask {
	final Scene22InterfaceScene22Closure4x2 owner;

	Scene22InterfaceScene22Closure4x2x1(Scene22InterfaceScene22Closure4x2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.parent.scene22.drueck = true;
	}
}
