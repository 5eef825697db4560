/*
 * When an animation ends, wraps the handover round from klecksine7 back to klecksine1 while the
 * scene is active. KlecksAnimListener7 then continues from klecksine1 to klecksine2.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

class KlecksAnimListener6 implements Animation.AnimationListener {
    final Scene2AniStartHandler outer;
    private final  Animation klecks7_trans1to0;
    private final  Animation klecks1_trans0to1;

    KlecksAnimListener6( Scene2AniStartHandler outer, Animation klecks7_trans1to0_, Animation klecks1_trans0to1_ ) {
        this.outer = outer;
        klecks7_trans1to0=klecks7_trans1to0_;
        klecks1_trans0to1=klecks1_trans0to1_;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Unlike listeners 1 to 5, this step changes no visibility. The chain stops once inscene
        // is false.
        if( outer.scene.inscene)
        {
            outer.scene.szene1_klecksine7.startAnimation(klecks7_trans1to0);
            outer.scene.szene1_klecksine1.startAnimation(klecks1_trans0to1);
        }

    }


    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

}
