/*
 * A timer task that only sends an empty message to the scene's aniStartHandler. This moves the
 * animation setup off the timer thread and onto that handler's thread.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

/*
 * TimerTask: Animationsstart ueber aniStartHandler anstossen
 */
class Scene6AniStartTask extends TimerTask {
	
	final Scene6Interface.Scene6 scene;

	Scene6AniStartTask(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.aniStartHandler.sendEmptyMessage(0);
	}

}
