/*
 * Handles a tap on the fifth paint blob, split by the FULL flag. In FULL it hides this blob and
 * its face, shows the other five with their faces and sets this blob's draw color. Without FULL it
 * is a locked trigger: an open drueck flag is closed for two seconds, the narrator is paused and
 * message 0 goes to the scene's mHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class Scene5Malklecks5ClickListener implements View.OnClickListener {
    private final Timer drueckTimer;
    final Scene5Interface.Scene5 scene;

    Scene5Malklecks5ClickListener(Scene5Interface.Scene5 scene, Timer timer) {
        this.scene = scene;
        this.drueckTimer = timer;
    }

    public void onClick(View view) {
        // In FULL no lock applies, so repeated taps redo the same swap.
        if(this.scene.FULL) {
            if(this.scene.soundOn) {
                this.scene.mSoundManager.playSound(9);
            }

            this.scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
            this.scene.drawView.setColor(251, 191, 211, 255);
        } else if(this.scene.drueck) {
            this.scene.drueck = false;
            // The reopening task runs on the Timer thread 2000 ms later and writes drueck from
            // there.
            this.drueckTimer.schedule(new TimerTask() {
                public void run() {
                    scene.drueck = true;
                }
            }, 2000L);
            if(this.scene.sprecherOn && this.scene.stimme != null) {
                this.scene.stimme.pause();
            }

            // Only the message's what value, 0, is sent; the receiving handler decides what
            // follows.
            this.scene.mHandler.sendEmptyMessage(0);
        }

    }
}
