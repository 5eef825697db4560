/*
 * Timer task that sets the scene's drueck flag back to true, so taps are accepted again after the
 * click listener's 1000 ms delay.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10KlecksineDrueckTask extends TimerTask {
	final Scene10KlecksineClickListener outer;
	
	Scene10KlecksineDrueckTask(
			final Scene10KlecksineClickListener outer) {
		
		this.outer = outer;
	}
	
	@Override
	public void run() {
		outer.outer.scene.drueck = true;
	}
}
