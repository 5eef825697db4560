package com.belrifen.kb.klecksi;

import android.view.animation.Animation;

/**
 * Callback for klecks animation control in scene 15
 *
 */
class Scene15KlecksAnimListener1 implements Animation.AnimationListener {

    final Scene15AniStartHandler owner;
    private final Animation klecks1_trans1to0;
    private final Animation klecks2_trans0to1;

    Scene15KlecksAnimListener1(Scene15AniStartHandler o, Animation animation, Animation animation1) {
        this.owner = o;
        this.klecks1_trans1to0 = animation;
        this.klecks2_trans0to1 = animation1;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    /**
     * Fades klecks state 1 out and klecks state 2 in
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
        // Closes the cycle. Blob 1 fades out and blob 2 fades in, and the end of that fade-in
        // starts Listener2 again. Outside the scene the chain stops.
        if (owner.scene.inscene) {
            //klecks state 1: start to fade out
            owner.scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
            owner.scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);
        }
    }; //onAnimationEnd

}
