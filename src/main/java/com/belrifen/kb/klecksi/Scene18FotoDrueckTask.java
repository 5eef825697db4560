/*
 * Timer task that sets the scene's drueck flag back to true, ending the photo button's lockout.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18FotoDrueckTask extends TimerTask {
	final Scene18FotoClickListener outer;

	Scene18FotoDrueckTask(Scene18FotoClickListener outer) {
		this.outer = outer;
	}

	public void run() {
		this.outer.outer.scene.drueck = true;
	}
}
