package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

/**
 * Callback for klecks animation control in scene 15
 *
 */
class Scene15KlecksAnimListener6 implements Animation.AnimationListener {

    final Scene15AniStartHandler owner;
    private final Animation klecks6_trans1to0;
    private final Animation klecks7_trans0to1;

    Scene15KlecksAnimListener6(Scene15AniStartHandler o, Animation animation, Animation animation1) {
        this.owner = o;
        this.klecks6_trans1to0 = animation;
        this.klecks7_trans0to1 = animation1;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    /**
     * Fades klecks state 6 out and klecks state 7 in
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
        // Runs when blob 6's fade-in ends. Blob 7 is first made visible here, and its fade-in end
        // hands over to Listener7. Outside the scene the chain stops.
        if (owner.scene.inscene) {
            //klecks state 7: start to fade in
            owner.scene.szene1_klecksine7.setVisibility(View.VISIBLE);

            //klecks state 6: start to fade out
            owner.scene.szene1_klecksine6.startAnimation(klecks6_trans1to0);
            owner.scene.szene1_klecksine7.startAnimation(klecks7_trans0to1);
        }
    }; //onAnimationEnd

}
