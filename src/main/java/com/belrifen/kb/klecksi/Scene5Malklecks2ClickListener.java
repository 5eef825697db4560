/*
 * Click handler for the second paint blot. Both branches apply the same visibility swap: blot 2
 * and its face hide, and blots 1 and 3 with their faces show. Blots 4 to 6 with their full faces
 * show only when FULL, and the free faces are never touched here. The branches differ only in the
 * sound, 11 while firstklecks is set and 6 otherwise, and in clearing firstklecks.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene5Malklecks2ClickListener implements View.OnClickListener {
    final Scene5Interface.Scene5 scene;

    Scene5Malklecks2ClickListener(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void onClick(View view) {
        // firstklecks is shared with Scene5Malklecks1ClickListener: tapping blot 2 first clears
        // it, so a following tap on blot 1 takes that listener's else branch and swaps visibility
        // at once.
        if(this.scene.firstklecks) {
            if(this.scene.soundOn) {
                this.scene.mSoundManager.playSound(11);
            }

            this.scene.firstklecks = false;
            this.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
            if(this.scene.FULL) {
                this.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
            }
        } else {
            if(this.scene.soundOn) {
                this.scene.mSoundManager.playSound(6);
            }

            this.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
            this.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
            this.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
            if(this.scene.FULL) {
                this.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
                this.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
            }
        }

        // Set after either branch, so every tap selects this color for drawView regardless of
        // which branch ran.
        this.scene.drawView.setColor(255, 217, 6, 255);
    }
}
