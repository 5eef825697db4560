/*
 * Handles taps: when drueck allows it, flips the scene's klecksine flag with sound 4, then always
 * bounces the scrolling container and plays sound 6. Flipping klecksine from true to false clears
 * drueck for 1000 ms through DrueckResetTask, so taps in that window only bounce.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

class KlecksClickListener implements View.OnClickListener {
    final Scene2AniStartHandler outer;
    private final  Timer drueckTimer;
    private final  Animation klick_bounce;

    KlecksClickListener( Scene2AniStartHandler outer, Timer drueckTimer_, Animation klick_bounce_ ) {
        this.outer = outer;
        drueckTimer=drueckTimer_;
        klick_bounce=klick_bounce_;
    }

    @Override
    public void onClick(View arg0)
    {

        if(outer.scene.drueck)
        {

            if(outer.scene.klecksine){
                outer.scene.drueck=false;
                // Starting from klecksine true, taps at 0 ms and 500 ms leave it false, and a tap
                // after 1000 ms sets it true again.
                drueckTimer.schedule(new DrueckResetTask(this), 1000);
                if(outer.scene.soundOn){outer.scene.mSoundManager.playSound(4);}
                outer.scene.klecksine=false;
            }
            else
            {
                if(outer.scene.soundOn){outer.scene.mSoundManager.playSound(4);}
                outer.scene.klecksine=true;
            }
        }

        outer.scene.klecksineConScroll.startAnimation(klick_bounce);
        if(outer.scene.soundOn){outer.scene.mSoundManager.playSound(6);}
        // Each click attaches a new listener, so that listener restarts the movement after the
        // bounce.
        klick_bounce.setAnimationListener(new ClickBounceListener(this));
    }
}
