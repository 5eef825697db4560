package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene18FotoDrueckTask extends TimerTask {
	final Scene18FotoClickListener outer;

	Scene18FotoDrueckTask(Scene18FotoClickListener paramClosure4x7) {
		this.outer = paramClosure4x7;
	}

	public void run() {
		this.outer.outer.scene.drueck = true;
	}
}
