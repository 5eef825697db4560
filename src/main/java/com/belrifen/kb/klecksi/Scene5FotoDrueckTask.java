/*
 * Timer task that sets drueck back to true, so the photo button accepts taps again.
 */
package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene5FotoDrueckTask extends TimerTask {
    final Scene5Interface.Scene5 scene;

    Scene5FotoDrueckTask(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void run() {
        this.scene.drueck = true;
    }
}
