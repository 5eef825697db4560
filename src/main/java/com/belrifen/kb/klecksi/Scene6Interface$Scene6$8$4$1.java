package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene6Interface$Scene6$8$4$1 extends TimerTask
{
	final Scene6Interface$Scene6$8$4 owner;

	Scene6Interface$Scene6$8$4$1(final Scene6Interface$Scene6$8$4 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.outer.scene.drueck = true;
	}
}
