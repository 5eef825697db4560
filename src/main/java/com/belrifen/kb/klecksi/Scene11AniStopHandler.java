/*
 * Stops the scene when messaged: it switches myImages off, clears the animations on bg, textalarm
 * and textbutton, recycles myImages' bitmaps and stops every SoundManager sound.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene11AniStopHandler extends Handler {
    final Scene11Interface.Scene11 scene;

    Scene11AniStopHandler(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        this.scene.myImages.setActive(false);
        this.scene.bg.clearAnimation();
        this.scene.textalarm.clearAnimation();
        this.scene.textalarm.clearAnimation();
        this.scene.textbutton.clearAnimation();
        // The bitmaps are recycled only after setActive(false) and the animation clears have run.
        this.scene.myImages.recycleBitmaps();
        this.scene.mSoundManager.stopAllSounds();
    }
}
