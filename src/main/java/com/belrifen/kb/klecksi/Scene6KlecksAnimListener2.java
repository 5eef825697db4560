/*
 * Continues the animation chain. When the watched animation ends, and only while scene6.inscene is
 * true, it makes szene3_klecksine3 visible. It then starts klecks1_trans1to0 on szene3_klecksine2
 * and klecks3_trans0to1 on szene3_klecksine3. Making the view visible first means klecksine3 is
 * drawn while its animation runs. The repeat and start callbacks are empty.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene6KlecksAnimListener2 implements Animation.AnimationListener
{
	final Scene6FirstSwipeHandler outer;
	private final Animation klecks1_trans1to0;
	private final Animation klecks3_trans0to1;

	Scene6KlecksAnimListener2(final Scene6FirstSwipeHandler outer, final Animation klecks1Trans1to0, final Animation klecks3Trans0to1) {
		this.outer = outer;
		this.klecks1_trans1to0 = klecks1Trans1to0;
		this.klecks3_trans0to1 = klecks3Trans0to1;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		if (this.outer.scene6.inscene) {
			this.outer.scene6.szene3_klecksine3.setVisibility(View.VISIBLE);
			this.outer.scene6.szene3_klecksine2.startAnimation(this.klecks1_trans1to0);
			this.outer.scene6.szene3_klecksine3.startAnimation(this.klecks3_trans0to1);
		}
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
