/*
 * Click listener for Klecksine in scene 15: each click starts the bounce on klecksineConScroll,
 * plays sound 6 at most once per second through the shared drueck flag and Timer, and brings the
 * floating movement back once the bounce ends.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Handles the click behavior of klecks on scene 15.
 *
 */
class Scene15AniStartKlecksineListener implements View.OnClickListener {

    final Scene15AniStartHandler owner;
    private final Animation klick_bounce;
    private final java.util.Timer drueckTimer;

    Scene15AniStartKlecksineListener(Scene15AniStartHandler o, Animation animation, java.util.Timer timer) {
        this.owner = o;
        this.klick_bounce = animation;
        this.drueckTimer = timer;
    }

    public void onClick(View arg0) {

        //Klecks in action
        owner.scene.klecksineConScroll.startAnimation(klick_bounce);

        //sound when clicking klecks
        if (owner.scene.drueck) {
            // drueck is cleared before the reset is scheduled, so clicks within the next 1000 ms
            // bounce without sound.
            owner.scene.drueck = false;
            drueckTimer.schedule(new java.util.TimerTask() {

                public void run() {
                    //sound can be played again after a pause
                    owner.scene.drueck = true;
                }
            }, 1000);
            if (owner.scene.soundOn) {
                owner.scene.mSoundManager.playSound(6);
            }
        }

        // Setting the listener again on the same Animation at every click replaces the earlier one
        // rather than adding a second.
        klick_bounce.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            /**
             * After the klecks bounce animation start the basic movement again
             */
            @Override
            public void onAnimationEnd(Animation arg0) {
                // A fresh float animation is loaded and started only while the scene is active, so
                // the movement does not come back after the scene is left.
                if (owner.scene.inscene) {
                    Animation aufab2 = AnimationUtils.loadAnimation(owner.scene.getActivity().getBaseContext(),
                            R.anim.szene1_bewegung);
                    aufab2.setFillAfter(true);
                    owner.scene.klecksineConScroll.startAnimation(aufab2);
                }
            }; //onAnimationEnd

        });
    }
}
