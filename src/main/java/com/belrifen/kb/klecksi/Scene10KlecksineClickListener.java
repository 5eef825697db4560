/*
 * Handles taps on the klecksine view. A tap plays rotateklick on layerklecksine, plays sound 4
 * when soundOn is set, and then blocks taps for 1000 ms through the shared drueck flag, which a
 * scheduled Scene10KlecksineDrueckTask sets back.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

class Scene10KlecksineClickListener implements View.OnClickListener {
	final Scene10AniStartHandler outer;
	private final Animation rotateklick;
	private final Timer drueckTimer;
	
	Scene10KlecksineClickListener(
			final Scene10AniStartHandler outer, 
			final Animation rotateklick, 
			final Timer timer) {
		
		this.outer = outer;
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
			// Until that task runs on the timer's background thread, taps see drueck false and do
			// nothing.
			drueckTimer.schedule(new Scene10KlecksineDrueckTask(this), 1000);
		}
		
				
	}
}
