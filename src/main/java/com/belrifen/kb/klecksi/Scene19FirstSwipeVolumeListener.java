/*
 * Used when autoPlay is off: after the szene19a speech ends, restores hintergrund to full volume,
 * provided inscene is set and hintergrund exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene19FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener {
    final Scene19FirstSwipeHandler handler;

    Scene19FirstSwipeVolumeListener(Scene19FirstSwipeHandler handler) {
        this.handler = handler;
    }

    public void onCompletion(MediaPlayer mp) {
        if (handler.owner.inscene && handler.owner.hintergrund != null) {
            handler.owner.hintergrund.setVolume(1.0f, 1.0f);
        }
    }
}
