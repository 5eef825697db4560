package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6InterfaceScene6Closure6x5x1 extends TimerTask {
	
	final Scene6Interface$Scene6$6$5 parent;

	Scene6InterfaceScene6Closure6x5x1(final Scene6Interface$Scene6$6$5 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.outer.scene.drueck = true;
	}
}
