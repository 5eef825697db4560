package com.belrifen.kb.klecksi;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * This is the animation listener for the bounce on Klecksi
 * Restarts the floating animation when the bounce has ended
 *
 */
class Scene15BounceAnimationListener implements Animation.AnimationListener {
	
	private final Scene15BounceClickListener clickListener;
	
	Scene15BounceAnimationListener(Scene15BounceClickListener o) {
		this.clickListener = o;
	}
	
	 public void onAnimationStart(Animation animation) {
		 //nothing
	 }

	 public void onAnimationRepeat(Animation animation) {
	 }
	 
	 public void onAnimationEnd(Animation animation)
     {   
     	// Restart the floating animation only while the scene is shown, so a bounce ending after
     	// leaving starts nothing.
     	if(clickListener.handler.scene.inscene) {
     	Animation aufab2 = AnimationUtils.loadAnimation(clickListener.handler.scene.getActivity().getBaseContext(), R.anim.szene1_bewegung);
 	    // Keeps the view at the floating animation's end state.
 	    aufab2.setFillAfter(true);
 	    clickListener.handler.scene.klecksineConScroll.startAnimation(aufab2);
     	}
     }

}
