/*
 * Stops scene 2 when a message arrives. It deactivates and recycles the image set, clears the
 * running animations, stops all sounds and clears the eye and mouth run flags.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene2AniStopHandler extends Handler {
    final Scene2Interface.Scene2 scene;

    Scene2AniStopHandler(Scene2Interface.Scene2 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg)
    {
        scene.myImages.setActive(false);//Thread stoppen

        scene.bg.clearAnimation();
        scene.textalarm.clearAnimation();

        scene.textalarm.clearAnimation();
        scene.textbutton.clearAnimation();

        // myImages is deactivated before its bitmaps are recycled.
        scene.myImages.recycleBitmaps();
        scene.mSoundManager.stopAllSounds();

        scene.klecksineConScroll.clearAnimation();

        scene.Augen_run=false;
        scene.Mund_run=false;

    }
}
