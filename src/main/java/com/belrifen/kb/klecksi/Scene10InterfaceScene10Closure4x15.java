package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

class Scene10InterfaceScene10Closure4x15 implements View.OnClickListener {
	final Scene10InterfaceScene10Closure4 outer;
	private final Animation rotateklick;
	private final Timer drueckTimer;
	
	Scene10InterfaceScene10Closure4x15(
			final Scene10InterfaceScene10Closure4 $outer, 
			final Animation rotateklick, 
			final Timer timer) {
		
		this.outer = $outer;
		this.rotateklick = rotateklick;
		this.drueckTimer = timer;
	}
	
	@Override
	public void onClick(View view) {
		if (outer.scene.drueck) {
			outer.scene.layerklecksine.startAnimation(rotateklick);
			if (outer.scene.soundOn) {
				outer.scene.mSoundManager.playSound(4);
			}	
			outer.scene.drueck = false;
			drueckTimer.schedule(new Scene10Interface$Scene10$4$15$1(this), 1000);
		}
		
				
	}
}
