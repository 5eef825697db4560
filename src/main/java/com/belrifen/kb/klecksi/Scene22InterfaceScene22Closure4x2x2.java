package com.belrifen.kb.klecksi;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Scene22InterfaceScene22Closure4x2x2 implements Animation.AnimationListener {
	final Scene22InterfaceScene22Closure4x2 owner;

	Scene22InterfaceScene22Closure4x2x2(Scene22InterfaceScene22Closure4x2 owner) {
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
		if (owner.parent.scene22.inscene) {
			Animation aufab2 = AnimationUtils.loadAnimation(owner.parent.scene22
					.getActivity().getBaseContext(),
					R.anim.szene22_bewegung);
			aufab2.setFillAfter(true);
			owner.parent.scene22.wolkenConScroll.startAnimation(aufab2);
		}
	}
}
