/*
 * Once the tap scale on the cloud ends, starts the szene22_bewegung animation on wolkenConScroll,
 * which stays at its end state because of fill-after.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Scene22WolkenScaleListener implements Animation.AnimationListener {
	final Scene22WolkenClickListener owner;

	Scene22WolkenScaleListener(Scene22WolkenClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Skipped when inscene is false, so no animation is started on a scene that has been left.
		if (owner.parent.scene22.inscene) {
			Animation aufab2 = AnimationUtils.loadAnimation(owner.parent.scene22
					.getActivity().getBaseContext(),
					R.anim.szene22_bewegung);
			aufab2.setFillAfter(true);
			owner.parent.scene22.wolkenConScroll.startAnimation(aufab2);
		}
	}
}
