/*
 * Next link in scene 9's Klecksine chain, built like Scene9KlecksAnimListener2 one figure further
 * on. When the watched animation ends, it shows klecksine4 and starts klecksine3's 1-to-0 and
 * klecksine4's 0-to-1 animations, reaching the scene through the owning Scene9AniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene9KlecksAnimListener3 implements Animation.AnimationListener {
    private final Animation klecks3_trans1to0;
    private final Animation klecks4_trans0to1;
    final Scene9AniStartHandler owner;

    Scene9KlecksAnimListener3(Scene9AniStartHandler owner, Animation klecks3_trans1to0, Animation klecks4_trans0to1) {
        this.owner = owner;
        this.klecks3_trans1to0 = klecks3_trans1to0;
        this.klecks4_trans0to1 = klecks4_trans0to1;
    }

    public void onAnimationEnd(Animation animation) {
        // Checking inscene keeps a finished animation from restarting the chain once the page is
        // no longer shown.
        if (this.owner.scene9.inscene) {
            this.owner.scene9.szene3_klecksine4.setVisibility(View.VISIBLE);
            this.owner.scene9.szene3_klecksine3.startAnimation(this.klecks3_trans1to0);
            this.owner.scene9.szene3_klecksine4.startAnimation(this.klecks4_trans0to1);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
