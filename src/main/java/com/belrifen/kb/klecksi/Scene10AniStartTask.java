/*
 * Timer task that only messages aniStartHandler, so the animation start runs on the handler's
 * thread, not the timer's.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10AniStartTask extends TimerTask {
    
	final Scene10Interface.Scene10 scene;
	
	Scene10AniStartTask(Scene10Interface.Scene10 scene){
		
		this.scene = scene;
		
	}
	
	@Override
    public void run() {
   					
    	scene.aniStartHandler.sendEmptyMessage(0);
    			
    }
	
}
