/*
 * Timer task that sets drueck back to true for the malklecks6 listener, reaching the scene through
 * that listener's outer field.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10Malklecks6DrueckTask extends TimerTask {
	final Scene10Malklecks6ClickListener outer;
	
	Scene10Malklecks6DrueckTask(
			final Scene10Malklecks6ClickListener outer) {
		
		this.outer = outer;
	}
	
	@Override
	public void run() {
		outer.outer.scene.drueck = true;
	}
}
