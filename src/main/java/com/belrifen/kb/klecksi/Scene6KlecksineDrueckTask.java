/*
 * Timer callback run 1000 ms after a figure tap; it sets scene6.drueck back to true so taps are
 * accepted again.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6KlecksineDrueckTask extends TimerTask
{
	final Scene6KlecksineClickListener owner;

	Scene6KlecksineDrueckTask(final Scene6KlecksineClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.outer.scene6.drueck = true;
	}
}
