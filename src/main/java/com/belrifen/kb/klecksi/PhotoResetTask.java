package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class PhotoResetTask extends TimerTask {

	final Scene10InterfaceScene10Closure4x1 listener;

	PhotoResetTask(Scene10InterfaceScene10Closure4x1 listener){
		
		this.listener = listener;
		
	}
	
	@Override
	public void run() {
					
		listener.clicks.scene.drueck=true;
			
	}
	
}
