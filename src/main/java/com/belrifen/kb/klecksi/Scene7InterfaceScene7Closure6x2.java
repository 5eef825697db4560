package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene7InterfaceScene7Closure6x2 implements MediaPlayer.OnCompletionListener {
    final Scene7InterfaceScene7Closure6 swipeHandler;

    Scene7InterfaceScene7Closure6x2(Scene7InterfaceScene7Closure6 swipeHandler) {
        this.swipeHandler = swipeHandler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (swipeHandler.scene7.inscene && swipeHandler.scene7.hintergrund != null) {
            swipeHandler.scene7.hintergrund.setVolume((float) 1, (float) 1);
        }
    }
}
