/*
 * Tap handler for szene20_zweiter_vorher: the first tap makes szene20_zweiter_nachher visible,
 * starts the animation supplied by Scene20AniStartHandler and plays sound 5 when soundOn is set;
 * zweiter then stays true, so later taps are ignored.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene20ZweiterClickListener implements View.OnClickListener {

	Scene20ZweiterClickListener(Scene20AniStartHandler owner, Animation animation) {
		this.owner = owner;
		nachher2Ani = animation;
	}

	final Scene20AniStartHandler owner;
	
	private final Animation nachher2Ani;
	@Override
	public void onClick(View arg0) {
			
			if(!owner.scene20.zweiter){
			owner.scene20.szene20_zweiter_nachher.setVisibility(View.VISIBLE);
			
			owner.scene20.szene20_zweiter_nachher.startAnimation(nachher2Ani); 
			owner.scene20.zweiter=true;
			
			if(owner.scene20.soundOn)owner.scene20.mSoundManager.playSound(5);
			}
		
	}
}
