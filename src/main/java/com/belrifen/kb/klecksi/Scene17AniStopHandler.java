/*
 * Resets scene 17 when a message arrives. It turns the image set off, clears the animations on the
 * scene's views, recycles the image bitmaps and calls stopAllSounds on the sound manager. It keeps
 * no state of its own and only acts on fields of the Scene17 it was given.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene17AniStopHandler extends Handler {
    final Scene17Interface.Scene17 scene17;

    Scene17AniStopHandler(Scene17Interface.Scene17 scene17) {
        this.scene17 = scene17;
    }

    @Override
    public void handleMessage(Message msg) {
        this.scene17.myImages.setActive(false);
        this.scene17.bg.clearAnimation();
        this.scene17.textalarm.clearAnimation();
        this.scene17.textalarm.clearAnimation();
        this.scene17.textbutton.clearAnimation();
        // The bitmaps are recycled only after setActive(false), so the image set is switched off
        // before they are released.
        this.scene17.myImages.recycleBitmaps();
        this.scene17.mSoundManager.stopAllSounds();
        this.scene17.szene1_klecksine0.clearAnimation();
        this.scene17.szene1_klecksine1.clearAnimation();
        this.scene17.szene1_klecksine2.clearAnimation();
        this.scene17.szene1_klecksine3.clearAnimation();
        this.scene17.szene1_klecksine4.clearAnimation();
        this.scene17.szene1_klecksine5.clearAnimation();
        this.scene17.szene1_klecksine6.clearAnimation();
        this.scene17.szene1_klecksine7.clearAnimation();
        this.scene17.klecksineConScroll.clearAnimation();
        this.scene17.layerklecksine.clearAnimation();
    }
}
