/*
 * Timer task that sets the scene's drueck flag back to true, which lets KlecksClickListener toggle
 * klecksine again.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class DrueckResetTask extends TimerTask {
    final KlecksClickListener outer;

    DrueckResetTask(KlecksClickListener outer) {
        this.outer = outer; }

    @Override
    public void run() { outer.outer.scene.drueck=true; }
}
