package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10InterfaceScene10Closure4x13x1 extends TimerTask {
        
	final Scene10InterfaceScene10Closure4x13 listener;

	Scene10InterfaceScene10Closure4x13x1(Scene10InterfaceScene10Closure4x13 listener){

		this.listener = listener;

	}

	@Override
	public void run() {

		listener.outer.scene.drueck=true;
	
	}

}
