package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

/**
 * Callback for klecks animation control in scene 15
 *
 */
class Scene15KlecksAnimListener4 implements Animation.AnimationListener {

    final Scene15AniStartHandler owner;
    private final Animation klecks4_trans1to0;
    private final Animation klecks5_trans0to1;

    Scene15KlecksAnimListener4(Scene15AniStartHandler o, Animation animation, Animation animation1) {
        this.owner = o;
        this.klecks4_trans1to0 = animation;
        this.klecks5_trans0to1 = animation1;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    /**
     * Fades klecks state 4 out and klecks state 5 in
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
        // Runs when blob 4's fade-in ends. Blob 5 is first made visible here, and on later rounds
        // setVisibility changes nothing. Outside the scene the chain stops.
        if (owner.scene.inscene) {
            //klecks state 5: start to fade in
            owner.scene.szene1_klecksine5.setVisibility(View.VISIBLE);

            //klecks state 4: start to fade out
            owner.scene.szene1_klecksine4.startAnimation(klecks4_trans1to0);
            owner.scene.szene1_klecksine5.startAnimation(klecks5_trans0to1);
        }
    }; //onAnimationEnd

}
