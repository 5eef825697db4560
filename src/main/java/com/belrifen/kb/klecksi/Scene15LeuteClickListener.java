/*
 * Alternates two sounds on taps, gated by the shared drueck flag, which is cleared here and set
 * back by a timer task after 1000 ms.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;

/**
 * This click listener is used to click on the Leute
 *
 */
class Scene15LeuteClickListener implements View.OnClickListener {
	
	final Scene15FirstSwipeHandler handler;
	private final Timer drueckTimer;
	
	Scene15LeuteClickListener(Scene15FirstSwipeHandler o, Timer drueckTimer) {
		this.handler = o;
		this.drueckTimer = drueckTimer;
	}
		        	
	public void onClick(View arg0) {
		if (handler.scene.drueck){
			handler.scene.drueck = false;
			drueckTimer.schedule(new Scene15LeuteDrueckTask(this), 1000);
			// The count flips between 1 and 2 even with sound off, so sounds 7 and 8 alternate;
			// other counts play nothing.
			if(handler.scene.leutecount == 1){
				if(handler.scene.soundOn){
					handler.scene.mSoundManager.playSound(7);
				}
				handler.scene.leutecount = 2;
			} else if(handler.scene.leutecount == 2){
				if(handler.scene.soundOn){
					handler.scene.mSoundManager.playSound(8);
				}
				handler.scene.leutecount = 1;
			}
		}
	}

}
