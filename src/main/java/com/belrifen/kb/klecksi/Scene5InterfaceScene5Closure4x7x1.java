package com.belrifen.kb.klecksi;

import java.util.TimerTask;

class Scene5InterfaceScene5Closure4x7x1 extends TimerTask {
    final Scene5Interface.Scene5 scene;

    Scene5InterfaceScene5Closure4x7x1(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void run() {
        this.scene.drueck = true;
    }
}
