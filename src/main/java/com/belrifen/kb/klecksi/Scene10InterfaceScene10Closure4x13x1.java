package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10InterfaceScene10Closure4x13x1 extends TimerTask {
        
	final DrueckClickListener listener;

	Scene10InterfaceScene10Closure4x13x1(DrueckClickListener listener){

		this.listener = listener;

	}

	@Override
	public void run() {

		listener.clicks.scene.drueck=true;
	
	}

}
