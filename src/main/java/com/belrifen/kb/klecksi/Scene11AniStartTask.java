/*
 * Timer task that, when run on the timer's thread, posts an empty message to the scene's
 * aniStartHandler, so the work is done by that handler on its own thread rather than the timer's.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene11AniStartTask extends TimerTask {
    final Scene11Interface.Scene11 scene;

    Scene11AniStartTask(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        this.scene.aniStartHandler.sendEmptyMessage(0);
    }
}
