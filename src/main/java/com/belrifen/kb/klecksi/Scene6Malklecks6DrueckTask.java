/*
 * Runs on the Timer thread 2000 ms after a blob 6 tap outside FULL mode and sets scene.drueck back
 * to true.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6Malklecks6DrueckTask extends TimerTask
{
	final Scene6Malklecks6ClickListener owner;

	Scene6Malklecks6DrueckTask(final Scene6Malklecks6ClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.outer.scene.drueck = true;
	}
}
