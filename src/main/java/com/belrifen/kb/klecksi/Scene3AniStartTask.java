/*
 * Timer task that passes its work to the scene's aniStartHandler as an empty message, so the work
 * leaves the timer thread.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene3AniStartTask extends TimerTask {
final Scene3Interface.Scene3 outer;
	Scene3AniStartTask(Scene3Interface.Scene3 scene3){
outer=scene3; 
	}
	@Override
	public void run() {
		outer.aniStartHandler.sendEmptyMessage(0);

	}
}
