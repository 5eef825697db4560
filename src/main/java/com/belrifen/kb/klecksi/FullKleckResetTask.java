package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class FullKleckResetTask extends TimerTask {

	final Scene10InterfaceScene10Closure4x12 listener;

	FullKleckResetTask(Scene10InterfaceScene10Closure4x12 listener){
		
		this.listener = listener;
		
	}
	
	@Override
	public void run() {
					
		listener.clicks.scene.drueck=true;
	
	}
	
}
