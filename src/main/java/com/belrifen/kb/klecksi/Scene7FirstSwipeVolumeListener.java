/*
 * Completion listener installed by the first-swipe handler when auto-play is off. Once the
 * narration ends, it sets the background player back to full volume in both channels, but only
 * while the scene is still showing.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene7FirstSwipeVolumeListener implements MediaPlayer.OnCompletionListener {
    final Scene7FirstSwipeHandler swipeHandler;

    Scene7FirstSwipeVolumeListener(Scene7FirstSwipeHandler swipeHandler) {
        this.swipeHandler = swipeHandler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (swipeHandler.scene7.inscene && swipeHandler.scene7.hintergrund != null) {
            swipeHandler.scene7.hintergrund.setVolume((float) 1, (float) 1);
        }
    }
}
