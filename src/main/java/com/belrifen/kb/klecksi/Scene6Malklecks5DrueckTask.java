/*
 * Runs on the Timer thread 2000 ms after a blob 5 tap outside FULL mode and sets scene.drueck back
 * to true.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6Malklecks5DrueckTask extends TimerTask {
	
	final Scene6Malklecks5ClickListener parent;

	Scene6Malklecks5DrueckTask(final Scene6Malklecks5ClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.outer.scene.drueck = true;
	}
}
