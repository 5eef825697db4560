/*
 * Advances a chain of animations on the scene's szene3_klecksine views. When the animation it
 * listens to ends, it makes klecksine7 visible, then starts klecks6_trans1to0 on klecksine6 and
 * klecks7_trans0to1 on klecksine7, all through the scene held by outer.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene10KlecksAnimListener6 implements Animation.AnimationListener {
	final Scene10AniStartHandler outer;
	private final Animation klecks6_trans1to0;
	private final Animation klecks7_trans0to1;
	
	Scene10KlecksAnimListener6(
			final Scene10AniStartHandler outer, 
			final Animation klecks6_trans1to0, 
			final Animation klecks7_trans0to1) {
		
		this.outer = outer;
		this.klecks6_trans1to0 = klecks6_trans1to0;
		this.klecks7_trans0to1 = klecks7_trans0to1;
	}
	
	@Override
	public void onAnimationStart(Animation a) {
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationEnd(Animation a) {
		// Read only when the animation ends, so once inscene is false nothing new starts and the
		// chain stops here.
		if (outer.scene.inscene) {
			outer.scene.szene3_klecksine7.setVisibility(View.VISIBLE);
			outer.scene.szene3_klecksine6.startAnimation(klecks6_trans1to0);
			outer.scene.szene3_klecksine7.startAnimation(klecks7_trans0to1);
		}
	}
}
