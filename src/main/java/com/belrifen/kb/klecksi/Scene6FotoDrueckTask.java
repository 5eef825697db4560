/*
 * Runs on the Timer thread 3000 ms after a photo tap and sets scene.drueck back to true, so taps
 * are accepted again.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6FotoDrueckTask extends TimerTask
{
	final Scene6FotoClickListener owner;

	Scene6FotoDrueckTask(final Scene6FotoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.outer.scene.drueck = true;
	}
}
