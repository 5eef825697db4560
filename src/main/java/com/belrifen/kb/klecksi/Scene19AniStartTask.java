/*
 * Timer callback that hands the animation start to aniStartHandler by posting it an empty message.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene19AniStartTask extends TimerTask {
	final Scene19Interface.Scene19 scene;

	Scene19AniStartTask(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void run() {
		scene.aniStartHandler.sendEmptyMessage(0);
	}
}
