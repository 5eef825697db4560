/*
 * Restarts the movement animation on the scene's scrolling container when the click bounce ends.
 * KlecksClickListener attaches a new instance to its bounce animation on each click.
 */
package com.belrifen.kb.klecksi;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ClickBounceListener implements Animation.AnimationListener {
    final KlecksClickListener outer;


    ClickBounceListener( KlecksClickListener outer ) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {

        // Nothing restarts once the scene's inscene flag is false.
        if( outer.outer.scene.inscene){
            Animation aufab2 = AnimationUtils
                    .loadAnimation(
                            outer.outer.scene.getActivity().getBaseContext(),
                            R.anim.szene1_bewegung );
            // Holds the container at the animation's final frame instead of letting it reset.
            aufab2.setFillAfter(true);
            outer.outer.scene.klecksineConScroll.startAnimation(aufab2);
        }



    }


    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

}
