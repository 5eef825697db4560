/*
 * Tap handler for szene20_erster_vorher that, once per scene, reveals szene20_erster_nachher with
 * the animation passed in by Scene20AniStartHandler and plays sound 4 when soundOn is set.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene20ErsterClickListener implements View.OnClickListener{

	@Override
	public void onClick(View arg0) {

		// erster is never reset in this class, so only the first tap has any effect.
		if (!owner.scene20.erster) {
			owner.scene20.szene20_erster_nachher.setVisibility(View.VISIBLE);

			owner.scene20.szene20_erster_nachher.startAnimation(nachher1Ani);
			owner.scene20.erster = true;

			if (owner.scene20.soundOn)
				owner.scene20.mSoundManager.playSound(4);
		}
	
	}

	private final Animation nachher1Ani;
	
	Scene20ErsterClickListener(Scene20AniStartHandler owner, Animation animation) {
		this.owner = owner;
		nachher1Ani = animation;
	}

	final Scene20AniStartHandler owner;
	
}
