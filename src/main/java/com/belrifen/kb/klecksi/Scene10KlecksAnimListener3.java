/*
 * Third step of scene 10's fade relay, attached to klecks3_trans0to1. Once klecksine3 has faded
 * in, it shows klecksine4 and fades klecksine3 out and klecksine4 in; the end of klecks4_trans0to1
 * calls listener 4.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene10KlecksAnimListener3 implements Animation.AnimationListener {
	final Scene10AniStartHandler outer;
	private final Animation klecks3_trans1to0;
	private final Animation klecks4_trans0to1;
	
	Scene10KlecksAnimListener3(
			final Scene10AniStartHandler outer, 
			final Animation klecks3_trans1to0, 
			final Animation klecks4_trans0to1) {
		
		this.outer = outer;
		this.klecks3_trans1to0 = klecks3_trans1to0;
		this.klecks4_trans0to1 = klecks4_trans0to1;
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
			// AniStartHandler shows only klecksine0 to 2, so klecksine4 first becomes visible
			// here; later rounds merely repeat the call, and nothing runs once inscene is false.
			outer.scene.szene3_klecksine4.setVisibility(View.VISIBLE);
			outer.scene.szene3_klecksine3.startAnimation(klecks3_trans1to0);
			outer.scene.szene3_klecksine4.startAnimation(klecks4_trans0to1);
		}
	}
}
