package com.belrifen.kb.klecksi;

import java.util.TimerTask;

/**
 * This timer task allows pressing Klecksine again after the delay
 *
 */
class Scene15BounceDrueckTask extends TimerTask {
	
	private final Scene15BounceClickListener clickListener;
	
	Scene15BounceDrueckTask(Scene15BounceClickListener o) {
		this.clickListener = o;
	}

	/**
	 * Runs on the Timer thread one second after a click, re-enabling presses.
	 */
	@Override
	public void run() {
		clickListener.handler.scene.drueck = true;
		
	}

}
