/*
 * Follows the second blot's outer animation: it shows the image when that animation starts and,
 * when it ends, clears the container's fill-after animation and hides the image; both steps are
 * skipped once inscene is false.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene5Klecks2AnimListener implements Animation.AnimationListener {
	final Scene5Interface.Scene5 scene;

	Scene5Klecks2AnimListener(Scene5Interface.Scene5 scene) {
		this.scene = scene;
	}

	public void onAnimationEnd(Animation animation) {
		if (this.scene.inscene) {
			this.scene.klecks2ConScroll
					.clearAnimation();
			this.scene.szene2_klecks2
					.setVisibility(View.INVISIBLE);
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		if (this.scene.inscene) {
			this.scene.szene2_klecks2
					.setVisibility(View.VISIBLE);
		}
	}
}
