/*
 * When the background is tapped while the drueck lock is open, it spins the klecksine layer with
 * the fast rotation, plays a sound if effects are on and locks taps for one second.
 * Scene6BgDrueckTask reopens the lock, and the animation and Timer are the ones
 * Scene6FirstSwipeHandler also gives the klecksine listener.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

class Scene6BgClickListener implements View.OnClickListener
{
	final Scene6FirstSwipeHandler outer;
	private final Animation rotateklick;
	private final Timer drueckTimer;

	Scene6BgClickListener(final Scene6FirstSwipeHandler outer, final Animation rotateklick, final Timer timer) {
		this.outer = outer;
		this.rotateklick = rotateklick;
		this.drueckTimer = timer;
	}

	@Override
	public void onClick(final View view) {
		if (this.outer.scene6.drueck) {
			// The spin is applied to the layer, which sits inside the slowly rotating container,
			// so both rotations combine.
			this.outer.scene6.layerklecksine.startAnimation(this.rotateklick);
			if (this.outer.scene6.soundOn) {
				this.outer.scene6.mSoundManager.playSound(4);
			}
			this.outer.scene6.drueck = false;
			// The task reopens drueck after 1000 ms on the Timer thread.
			this.drueckTimer.schedule(new Scene6BgDrueckTask(this), 1000L);
		}
	}
}
