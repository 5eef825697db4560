/*
 * Tears scene 19 down when its message arrives: it deactivates myImages, clears Katze_run and the
 * view animations, recycles bitmaps, stops all sounds and recycles drawView.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene19AniStopHandler extends Handler {
    final Scene19Interface.Scene19 owner;

    Scene19AniStopHandler(Scene19Interface.Scene19 scene19) {
        owner = scene19;
    }

    public void handleMessage(Message msg) {
        // myImages is marked inactive before its bitmaps are recycled, so Scene19KatzeHandler,
        // which checks isActive, stops drawing from it.
        owner.myImages.setActive(false);
        owner.bg.clearAnimation();
        owner.textalarm.clearAnimation();
        owner.Katze_run = false;
        owner.textalarm.clearAnimation();
        owner.textbutton.clearAnimation();
        owner.myImages.recycleBitmaps();
        owner.mSoundManager.stopAllSounds();
        owner.malklecks1ConScroll.clearAnimation();
        owner.malklecks2ConScroll.clearAnimation();
        owner.malklecks3ConScroll.clearAnimation();
        owner.malklecks4ConScroll.clearAnimation();
        owner.malklecks5ConScroll.clearAnimation();
        owner.malklecks6ConScroll.clearAnimation();
        try {
            owner.drawView.recycle();
        } catch (Exception e) {
        }
    }
}
