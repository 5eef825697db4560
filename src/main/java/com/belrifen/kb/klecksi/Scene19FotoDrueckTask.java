/*
 * Timer task run from the foto listener's Timer; it allows foto taps again by setting drueck back
 * to true.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene19FotoDrueckTask extends TimerTask {
	final Scene19FotoClickListener owner;

	Scene19FotoDrueckTask(final Scene19FotoClickListener s) {
		owner = s;
	}

	@Override
	public void run() {
		owner.handler.scene.drueck = true;

	}
}
