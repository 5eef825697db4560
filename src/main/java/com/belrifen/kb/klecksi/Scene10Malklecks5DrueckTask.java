/*
 * Timer task for the malklecks5 listener: it sets drueck back to true so taps are accepted again
 * after the 2000 ms delay.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10Malklecks5DrueckTask extends TimerTask {
        
	final Scene10Malklecks5ClickListener listener;

	Scene10Malklecks5DrueckTask(Scene10Malklecks5ClickListener listener){

		this.listener = listener;

	}

	@Override
	public void run() {

		listener.outer.scene.drueck=true;
	
	}

}
