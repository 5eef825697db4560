/*
 * Posts an empty message to the scene's aniStartHandler, so the scheduled start runs on that
 * handler's thread rather than on the Timer's.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene5AniStartTask extends TimerTask {
    final Scene5Interface.Scene5 scene;

    Scene5AniStartTask(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void run() {
        this.scene.aniStartHandler.sendEmptyMessage(0);
    }
}
