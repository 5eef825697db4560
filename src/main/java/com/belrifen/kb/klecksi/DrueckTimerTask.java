/*
 * A timer task that, when run on its timer's thread, sets the drueck flag on the scene reached
 * through its parent listener.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class DrueckTimerTask extends TimerTask {
	
	final Scene6Malklecks4ClickListener parent;

	DrueckTimerTask(final Scene6Malklecks4ClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.scene.drueck = true;
	}
}
