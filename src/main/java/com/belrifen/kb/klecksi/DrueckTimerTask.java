package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class DrueckTimerTask extends TimerTask {
	
	final Scene6InterfaceScene6Closure6x4 parent;

	DrueckTimerTask(final Scene6InterfaceScene6Closure6x4 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.scene.drueck = true;
	}
}
