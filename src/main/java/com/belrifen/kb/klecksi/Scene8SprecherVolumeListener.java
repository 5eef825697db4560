/*
 * Completion listener created by the narrator handler; it reaches the scene through that handler's
 * scene field.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

/*
 * Restores the background volume once the narration has finished.
 */
class Scene8SprecherVolumeListener implements MediaPlayer.OnCompletionListener {
    final Scene8SprecherHandler handler;

    Scene8SprecherVolumeListener(Scene8SprecherHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A clip that ends after the scene is left, or with no background player, leaves the
        // volume untouched; full volume means 1.0 in both channels.
        if (handler.scene.inscene && handler.scene.hintergrund != null) {
            handler.scene.hintergrund.setVolume(1.0F, 1.0F);
        }
    }
}
