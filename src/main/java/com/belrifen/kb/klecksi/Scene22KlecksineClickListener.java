/*
 * Tap handler for Scene22's klecksine view: a tap bounces klecksineConScroll with klickBounce,
 * plays sound 4 if soundOn, and locks further bounces for 2.5 seconds through the scene's drueck
 * flag and the shared Timer. When the bounce ends, szene22_bewegung_klecksine is restarted if
 * inscene is true.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene22KlecksineClickListener implements View.OnClickListener {
	final Scene22AniStartHandler owner;
       private final Animation klickBounce;
       private final Timer drueckTimer;

       Scene22KlecksineClickListener(Scene22AniStartHandler owner, Animation klickBounce, Timer drueckTimer) {
           this.owner = owner;
		this.klickBounce = klickBounce;
           this.drueckTimer = drueckTimer;
       }
       
       @Override
       public void onClick(View view) {
           if (owner.scene22.drueck) {
        	   owner.scene22.klecksineConScroll.startAnimation(this.klickBounce); 
        	   if(owner.scene22.soundOn)
        		   owner.scene22.mSoundManager.playSound(4);
        	   owner.scene22.drueck = false;
        	   // Example: a tap at 0 ms clears drueck, a tap at 1000 ms skips the bounce, and the
        	   // timer task sets drueck back to true at 2500 ms, after which the next tap bounces
        	   // again.
        	   this.drueckTimer.schedule(new TimerTask() {
        		   public void run() {
        			   owner.scene22.drueck = true;
        		   }
        	   }, 2500);		 
           } 
           
           // The listener is set on every tap, locked ones included, replacing the previous one;
           // the movement animation is reloaded because startAnimation replaced it on the view.
           klickBounce.setAnimationListener(new Animation.AnimationListener() 
     	  {
     		@Override
         	public void onAnimationStart(Animation animation) {
         	}
     
         	@Override
         	public void onAnimationRepeat(Animation animation) {
         	}
     
         	@Override
         	public void onAnimationEnd(Animation animation) {
         		if(owner.scene22.inscene){
         			Animation aufab2 = AnimationUtils.loadAnimation(owner.scene22.getActivity().getBaseContext(), R.anim.szene22_bewegung_klecksine);
           		 	aufab2.setFillAfter(true);
	                owner.scene22.klecksineConScroll.startAnimation(aufab2);
         		}
         	}
     	  });
       }
   }
