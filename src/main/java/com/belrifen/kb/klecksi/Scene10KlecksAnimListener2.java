/*
 * Second step of scene 10's fade relay, attached to klecks2_trans0to1. When klecksine2 has faded
 * in, it shows klecksine3, fades klecksine2 out with the animation handed in as klecks1_trans1to0,
 * and fades klecksine3 in, whose end calls listener 3.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene10KlecksAnimListener2 implements Animation.AnimationListener {
	final Scene10AniStartHandler outer;
	private final Animation klecks1_trans1to0;
	private final Animation klecks3_trans0to1;
	
	Scene10KlecksAnimListener2(
			final Scene10AniStartHandler outer, 
			final Animation klecks1_trans1to0, 
			final Animation klecks3_trans0to1) {
		
		this.outer = outer;
		this.klecks1_trans1to0 = klecks1_trans1to0;
		this.klecks3_trans0to1 = klecks3_trans0to1;
	}
	
	@Override
	public void onAnimationStart(Animation a) {
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationEnd(Animation a) {
		// Skipped once inscene is false, which halts the relay.
		if (outer.scene.inscene) {
			outer.scene.szene3_klecksine3.setVisibility(View.VISIBLE);
			outer.scene.szene3_klecksine2.startAnimation(klecks1_trans1to0);
			outer.scene.szene3_klecksine3.startAnimation(klecks3_trans0to1);
		}
	}
}
