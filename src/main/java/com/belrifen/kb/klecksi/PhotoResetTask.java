/*
 * A timer task that, when run on the Timer's thread, sets drueck to true on the scene reached
 * through the listener's clicks.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class PhotoResetTask extends TimerTask {

	final Scene10FotoClickListener listener;

	PhotoResetTask(Scene10FotoClickListener listener){
		
		this.listener = listener;
		
	}
	
	@Override
	public void run() {
					
		listener.clicks.scene.drueck=true;
			
	}
	
}
