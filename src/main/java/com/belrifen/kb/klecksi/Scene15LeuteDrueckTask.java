package com.belrifen.kb.klecksi;

import java.util.TimerTask;

/**
 * This timer task allows pressing the "Leute" again after the delay
 *
 */
class Scene15LeuteDrueckTask extends TimerTask {
	
	private final Scene15LeuteClickListener leuteListener;
	
	Scene15LeuteDrueckTask(Scene15LeuteClickListener o) {
		this.leuteListener = o;
	}

	@Override
	public void run() {
		// Runs on the Timer thread; drueck is shared, so the bounce is re-enabled too.
		leuteListener.handler.scene.drueck = true;
		
	}

}
