package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene10Interface$Scene10$4$14$1 extends TimerTask {
	final Scene10InterfaceScene10Closure4x14 outer;
	
	Scene10Interface$Scene10$4$14$1(
			final Scene10InterfaceScene10Closure4x14 $outer) {
		
		this.outer = $outer;
	}
	
	@Override
	public void run() {
		outer.outer.scene.drueck = true;
	}
}
