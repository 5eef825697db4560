/*
 * Stops the scene's activity when a message arrives. It turns off the image store and recycles its
 * bitmaps, clears the running view animations, stops all sound effects and clears the eye and
 * mouth run flags.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene8AniStopHandler
extends Handler{
    final Scene8Interface.Scene8 scene;

    Scene8AniStopHandler(Scene8Interface.Scene8 scene) {
        this.scene=scene;
    }

    public void handleMessage(Message msg) {
        // The store is deactivated before its bitmaps are recycled, so any later isActive check
        // sees false before the bitmaps are gone.
        scene.myImages.setActive(false);
        scene.bg.clearAnimation();
        scene.textalarm.clearAnimation();
        scene.textalarm.clearAnimation();
        scene.textbutton.clearAnimation();
        scene.myImages.recycleBitmaps();

        scene.mSoundManager.stopAllSounds();

        scene.szene3_klecksine0.clearAnimation();
        scene.szene3_klecksine1.clearAnimation();
        scene.szene3_klecksine2.clearAnimation();
        scene.szene3_klecksine3.clearAnimation();
        scene.szene3_klecksine4.clearAnimation();
        scene.szene3_klecksine5.clearAnimation();
        scene.szene3_klecksine6.clearAnimation();
        scene.szene3_klecksine7.clearAnimation();
        scene.klecksineConScroll.clearAnimation();
        scene.layerklecksine.clearAnimation();

        // Clearing Augen_run and Mund_run is the only step here aimed at the eye and mouth
        // animators that the start handler launched.
        scene.Augen_run = false;
        scene.Mund_run = false;

    }
}
