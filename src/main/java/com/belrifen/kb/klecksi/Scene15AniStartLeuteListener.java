package com.belrifen.kb.klecksi;

import android.view.View;

/**
 * Manages the clicking on scene 15 persons
 *
 */
class Scene15AniStartLeuteListener implements View.OnClickListener {

    final Scene15AniStartHandler owner;
    private final java.util.Timer drueckTimer;

    Scene15AniStartLeuteListener(Scene15AniStartHandler o, java.util.Timer timer) {
        this.owner = o;
        this.drueckTimer = timer;
    }

    public void onClick(View arg0) {
        //Ignore clicks during the pause
        if (owner.scene.drueck) {
            // Shares drueck and the Timer with the Klecksine listener, so one click blocks both
            // for 1000 ms.
            owner.scene.drueck = false;
            //Wait a second to next click
            drueckTimer.schedule(new java.util.TimerTask() {

                public void run() {
                    //person sound can be played again after a pause
                    owner.scene.drueck = true;
                }
            }, 1000);

            //alternate between two sounds
            if (owner.scene.leutecount == 1) {
                if (owner.scene.soundOn) {
                    owner.scene.mSoundManager.playSound(4);
                }
                owner.scene.leutecount = 2;

            } else {
                if (owner.scene.soundOn) {
                    owner.scene.mSoundManager.playSound(5);
                }
                owner.scene.leutecount = 1;
            }
        }
    }
}
