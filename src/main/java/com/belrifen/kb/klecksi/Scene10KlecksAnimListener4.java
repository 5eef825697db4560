/*
 * Fourth step of scene 10's fade relay, attached to klecks4_trans0to1. Once klecksine4 has faded
 * in, it shows klecksine5 and fades klecksine4 out and klecksine5 in; the end of klecks5_trans0to1
 * calls listener 5.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene10KlecksAnimListener4 implements Animation.AnimationListener {
	final Scene10AniStartHandler outer;
	private final Animation klecks4_trans1to0;
	private final Animation klecks5_trans0to1;
	
	Scene10KlecksAnimListener4(
			final Scene10AniStartHandler outer, 
			final Animation klecks4_trans1to0, 
			final Animation klecks5_trans0to1) {
		
		this.outer = outer;
		this.klecks4_trans1to0 = klecks4_trans1to0;
		this.klecks5_trans0to1 = klecks5_trans0to1;
	}
	
	@Override
	public void onAnimationStart(Animation a) {
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationEnd(Animation a) {
		if (outer.scene.inscene) {
			// klecksine5 first becomes visible here, since AniStartHandler shows only klecksine0
			// to 2; nothing runs once inscene is false.
			outer.scene.szene3_klecksine5.setVisibility(View.VISIBLE);
			outer.scene.szene3_klecksine4.startAnimation(klecks4_trans1to0);
			outer.scene.szene3_klecksine5.startAnimation(klecks5_trans0to1);
		}
	}
}
