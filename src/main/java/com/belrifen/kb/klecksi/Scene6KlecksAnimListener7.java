/*
 * When the watched animation ends, and only while scene6.inscene is true, it starts
 * klecks7_trans1to0 on szene3_klecksine7 and klecks1_trans0to1 on szene3_klecksine1. This passes
 * the sequence from the seventh figure back to the first. Once inscene is false, no more
 * animations are started here. The repeat and start callbacks do nothing.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

class Scene6KlecksAnimListener7 implements Animation.AnimationListener
{
	final Scene6FirstSwipeHandler outer;
	private final Animation klecks7_trans1to0;
	private final Animation klecks1_trans0to1;

	Scene6KlecksAnimListener7(final Scene6FirstSwipeHandler outer, final Animation klecks7Trans1to0, final Animation klecks1Trans0to1) {
		this.outer = outer;
		this.klecks7_trans1to0 = klecks7Trans1to0;
		this.klecks1_trans0to1 = klecks1Trans0to1;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		if (this.outer.scene6.inscene) {
			this.outer.scene6.szene3_klecksine7.startAnimation(this.klecks7_trans1to0);
			this.outer.scene6.szene3_klecksine1.startAnimation(this.klecks1_trans0to1);
		}
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
