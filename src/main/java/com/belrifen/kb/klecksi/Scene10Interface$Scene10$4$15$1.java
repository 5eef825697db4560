package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10Interface$Scene10$4$15$1 extends TimerTask {
	final Scene10InterfaceScene10Closure4x15 outer;
	
	Scene10Interface$Scene10$4$15$1(
			final Scene10InterfaceScene10Closure4x15 $outer) {
		
		this.outer = $outer;
	}
	
	@Override
	public void run() {
		outer.outer.scene.drueck = true;
	}
}
