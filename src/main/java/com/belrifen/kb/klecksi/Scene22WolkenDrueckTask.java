/*
 * Timer task that opens the scene 22 cloud for taps again by setting drueck back to true.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene22WolkenDrueckTask extends TimerTask {
	final Scene22WolkenClickListener owner;

	Scene22WolkenDrueckTask(Scene22WolkenClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.parent.scene22.drueck = true;
	}
}
