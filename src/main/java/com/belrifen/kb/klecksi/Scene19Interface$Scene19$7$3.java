package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene19Interface$Scene19$7$3 implements MediaPlayer.OnCompletionListener {
    final Scene19InterfaceScene19Closure7 handler;

    Scene19Interface$Scene19$7$3(Scene19InterfaceScene19Closure7 closure) {
        handler = closure;
    }

    public void onCompletion(MediaPlayer mp) {
        if (handler.owner.inscene && handler.owner.hintergrund != null) {
            handler.owner.hintergrund.setVolume(1.0f, 1.0f);
        }
    }
}
