package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10InterfaceScene10Closure13 extends TimerTask {
    
	final Scene10Interface.Scene10 scene;
	
	Scene10InterfaceScene10Closure13(Scene10Interface.Scene10 scene){
		
		this.scene = scene;
		
	}
	
	@Override
    public void run() {
   					
    	scene.aniStartHandler.sendEmptyMessage(0);
    			
    }
	
}
