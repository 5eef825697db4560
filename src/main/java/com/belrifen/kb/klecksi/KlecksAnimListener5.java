/*
 * When an animation ends, hands the animation over from klecksine6 to klecksine7 while the scene
 * is active. It is the step that follows the handover in KlecksAnimListener4 and comes before the
 * wrap-around in KlecksAnimListener6.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

class KlecksAnimListener5 implements Animation.AnimationListener {
    final Scene2AniStartHandler outer;
    private final  Animation klecks6_trans1to0;
    private final  Animation klecks7_trans0to1;

    KlecksAnimListener5( Scene2AniStartHandler outer, Animation klecks6_trans1to0_, Animation klecks7_trans0to1_ ) {
        this.outer = outer;
        klecks6_trans1to0=klecks6_trans1to0_;
        klecks7_trans0to1=klecks7_trans0to1_;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The chain stops as soon as inscene is false, so no later step starts after the scene is
        // left.
        if( outer.scene.inscene)
        {
            // Made visible before its animation starts, or the incoming view would not be drawn.
            outer.scene.szene1_klecksine7.setVisibility(View.VISIBLE);
            outer.scene.szene1_klecksine6.startAnimation(klecks6_trans1to0);
            outer.scene.szene1_klecksine7.startAnimation(klecks7_trans0to1);
        }

    }


    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

}
