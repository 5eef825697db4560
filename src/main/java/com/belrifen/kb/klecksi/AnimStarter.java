/*
 * Wraps either a frame AnimationDrawable or a view Animation in a Runnable whose run() starts
 * whichever one was given.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

public class AnimStarter implements Runnable {

	AnimationDrawable anim = null;
	Animation animation = null;	
    public AnimStarter(AnimationDrawable anim) {
        this.anim = anim;
    }

    public AnimStarter(Animation anim) {
    	this.animation = anim;
    }    

    /**
     * Each constructor sets only one field, so only one start fires.
     */
    public void run() {
     if (anim != null) anim.start();
     if (animation != null) animation.start();
    }
}
