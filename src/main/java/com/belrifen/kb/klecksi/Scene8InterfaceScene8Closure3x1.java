package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

/*
 * Restores the background volume once the narration has finished.
 */
class Scene8InterfaceScene8Closure3x1 implements MediaPlayer.OnCompletionListener {
    final Scene8InterfaceScene8Closure3 handler;

    Scene8InterfaceScene8Closure3x1(Scene8InterfaceScene8Closure3 handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (handler.scene.inscene && handler.scene.hintergrund != null) {
            handler.scene.hintergrund.setVolume(1.0F, 1.0F);
        }
    }
}
