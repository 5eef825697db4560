package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

class KlecksAnimListener7 implements Animation.AnimationListener {
    final Scene2AniStartHandler outer;
    private final  Animation klecks1_trans1to0;
    private final  Animation klecks2_trans0to1;

    KlecksAnimListener7( Scene2AniStartHandler outer, Animation klecks1_trans1to0_, Animation klecks2_trans0to1_ ) {
        this.outer = outer;
        klecks1_trans1to0=klecks1_trans1to0_;
        klecks2_trans0to1=klecks2_trans0to1_;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if( outer.scene.inscene)
        {
            // Moves the animation from klecksine1 on to klecksine2, the step before the handover
            // in KlecksAnimListener1. No visibility is changed here, and nothing starts once
            // inscene is false.
            outer.scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
            outer.scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);
        }

    }


    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

}
