/*
 * Links two animations. When the animation it listens to ends, and only while scene6.inscene is
 * true, it starts klecks1_trans1to0 on szene3_klecksine1 and klecks2_trans0to1 on
 * szene3_klecksine2, passing the sequence from the first figure to the second. Once inscene is
 * false, nothing new is started here. The repeat and start callbacks do nothing.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

class Scene6KlecksAnimListener1 implements Animation.AnimationListener
{
	final Scene6FirstSwipeHandler outer;
	private final Animation klecks1_trans1to0;
	private final Animation klecks2_trans0to1;

	Scene6KlecksAnimListener1(final Scene6FirstSwipeHandler outer, final Animation klecks1Trans1to0, final Animation klecks2Trans0to1) {
		this.outer = outer;
		this.klecks1_trans1to0 = klecks1Trans1to0;
		this.klecks2_trans0to1 = klecks2Trans0to1;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		if (this.outer.scene6.inscene) {
			this.outer.scene6.szene3_klecksine1.startAnimation(this.klecks1_trans1to0);
			this.outer.scene6.szene3_klecksine2.startAnimation(this.klecks2_trans0to1);
		}
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
