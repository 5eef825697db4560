/*
 * Plays the bounce on every tap; the shared drueck flag limits the sound to one per second, being
 * cleared here and set back by a timer task after 1000 ms.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

/**
 * This is the ClickListener for the bouncing Klecksi
 *
 */
class Scene15BounceClickListener implements View.OnClickListener {
	
	final Scene15FirstSwipeHandler handler;
	private final Animation klickBounce;
	private final Timer drueckTimer;
	
	Scene15BounceClickListener(Scene15FirstSwipeHandler o, Animation klickBounce,
			Timer drueckTimer) {
		this.handler = o;
		this.klickBounce = klickBounce;
		this.drueckTimer = drueckTimer;
	}
		        	
	public void onClick(View arg0) {
		handler.scene.klecksineConScroll.startAnimation(klickBounce);		
		
		if (handler.scene.drueck){
			handler.scene.drueck = false;
			drueckTimer.schedule(new Scene15BounceDrueckTask(this), 1000);
			if(handler.scene.soundOn){
				handler.scene.mSoundManager.playSound(9);
			}
		}
		// Each tap sets a new listener, which restarts the floating animation when the bounce
		// ends.
		klickBounce.setAnimationListener(new Scene15BounceAnimationListener(this));
	}

}
