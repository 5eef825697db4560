/*
 * When an animation ends, hands the animation over from klecksine3 to klecksine4 while the scene
 * is active. It is the step that follows the handover in KlecksAnimListener1 and comes before the
 * one in KlecksAnimListener3.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class KlecksAnimListener2 implements Animation.AnimationListener {
    final Scene2AniStartHandler outer;
    private final  Animation klecks3_trans1to0;
    private final  Animation klecks4_trans0to1;

    KlecksAnimListener2( Scene2AniStartHandler outer, Animation klecks3_trans1to0_, Animation klecks4_trans0to1_ ) {
        this.outer = outer;
        klecks3_trans1to0=klecks3_trans1to0_;
        klecks4_trans0to1=klecks4_trans0to1_;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The chain stops as soon as inscene is false, so no later step starts after the scene is
        // left.
        if( outer.scene.inscene)
        {
            // Made visible before its animation starts, or the incoming view would not be drawn.
            outer.scene.szene1_klecksine4.setVisibility(View.VISIBLE);
            outer.scene.szene1_klecksine3.startAnimation(klecks3_trans1to0);
            outer.scene.szene1_klecksine4.startAnimation(klecks4_trans0to1);
        }

    }


    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

}
