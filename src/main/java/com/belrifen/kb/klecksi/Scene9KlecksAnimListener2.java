/*
 * One link in scene 9's Klecksine animation chain. When the watched animation ends, it makes
 * klecksine3 visible and starts klecksine2's 1-to-0 animation and klecksine3's 0-to-1 animation
 * together. It reaches the scene through the owning Scene9AniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class Scene9KlecksAnimListener2 implements Animation.AnimationListener {
    private final Animation klecks1_trans1to0;
    private final Animation klecks3_trans0to1;
    final Scene9AniStartHandler owner;

    Scene9KlecksAnimListener2(Scene9AniStartHandler owner, Animation klecks1_trans1to0, Animation klecks3_trans0to1) {
        this.owner = owner;
        this.klecks1_trans1to0 = klecks1_trans1to0;
        this.klecks3_trans0to1 = klecks3_trans0to1;
    }

    public void onAnimationEnd(Animation animation) {
        // After the scene is left, inscene is false and the chain stops here instead of starting
        // animations on views of a page no longer shown.
        if (this.owner.scene9.inscene) {
            this.owner.scene9.szene3_klecksine3.setVisibility(View.VISIBLE);
            this.owner.scene9.szene3_klecksine2.startAnimation(this.klecks1_trans1to0);
            this.owner.scene9.szene3_klecksine3.startAnimation(this.klecks3_trans0to1);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
