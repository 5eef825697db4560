package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene7InterfaceScene7Closure6x2 implements MediaPlayer.OnCompletionListener {
    final Scene7InterfaceScene7Closure6 swipeHandler;

    Scene7InterfaceScene7Closure6x2(Scene7InterfaceScene7Closure6 swipeHandler) {
        this.swipeHandler = swipeHandler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (swipeHandler.scene.inscene && swipeHandler.scene.hintergrund != null) {
            swipeHandler.scene.hintergrund.setVolume((float) 1, (float) 1);
        }
    }
}
