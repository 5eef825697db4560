/*
 * Closes the fade relay of scene 10. When klecks1_trans0to1 ends, it restarts the first step,
 * klecksine1 fading out and klecksine2 fading in, which again triggers listener 2. No visibility
 * change is needed, since Scene10AniStartHandler already shows both views, and nothing happens
 * once inscene is false.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

class Scene10KlecksAnimListener1 implements Animation.AnimationListener {
	final Scene10AniStartHandler outer;
	private final Animation klecks1_trans1to0;
	private final Animation klecks2_trans0to1;
	
	Scene10KlecksAnimListener1(
			final Scene10AniStartHandler outer, 
			final Animation klecks1_trans1to0, 
			final Animation klecks2_trans0to1) {
		
		this.outer = outer;
		this.klecks1_trans1to0 = klecks1_trans1to0;
		this.klecks2_trans0to1 = klecks2_trans0to1;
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
			outer.scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
			outer.scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);
		}
	}
}
