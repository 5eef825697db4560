package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene22InterfaceScene22Closure4x1 implements View.OnClickListener {
	final Scene22InterfaceScene22Closure4 owner;
       private final Animation klickBounce;
       private final Timer drueckTimer;

       Scene22InterfaceScene22Closure4x1(Scene22InterfaceScene22Closure4 owner, Animation klickBounce, Timer drueckTimer) {
           this.owner = owner;
		this.klickBounce = klickBounce;
           this.drueckTimer = drueckTimer;
       }
       
       @Override
       public void onClick(View view) {
           if (owner.fragment.drueck) {
        	   owner.fragment.klecksineConScroll.startAnimation(this.klickBounce); 
        	   if(owner.fragment.soundOn)
        		   owner.fragment.mSoundManager.playSound(4);
        	   owner.fragment.drueck = false;
        	   this.drueckTimer.schedule(new TimerTask() {
        		   public void run() {
        			   owner.fragment.drueck = true;
        		   }
        	   }, 2500);		 
           } 
           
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
         		if(owner.fragment.inscene){
         			Animation aufab2 = AnimationUtils.loadAnimation(owner.fragment.getActivity().getBaseContext(), R.anim.szene22_bewegung);
           		 	aufab2.setFillAfter(true);
	                owner.fragment.klecksineConScroll.startAnimation(aufab2);
         		}
         	}
     	  });
       }
   }
