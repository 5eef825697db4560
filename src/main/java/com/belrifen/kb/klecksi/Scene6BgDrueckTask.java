/*
 * Runs on the Timer thread after the one-second background lockout and sets drueck back to true.
 * It reaches the scene through its listener's outer handler.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6BgDrueckTask extends TimerTask
{
	final Scene6BgClickListener owner;

	Scene6BgDrueckTask(final Scene6BgClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.outer.scene6.drueck = true;
	}
}
