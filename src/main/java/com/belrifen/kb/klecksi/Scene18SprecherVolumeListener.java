package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

/**
 * Sobald der Sprecher zu Reden aufhoert
 * wird die Hintergrundmusik wieder lauter gemacht
 */
class Scene18SprecherVolumeListener implements MediaPlayer.OnCompletionListener{
    final Scene18SprecherHandler owner;
    Scene18SprecherVolumeListener(Scene18SprecherHandler o){
        owner = o;
    }
    /**
     * Music goes back to full volume only while the scene is active and the music player still
     * exists.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if(owner.scene.inscene && owner.scene.hintergrund!=null)
            owner.scene.hintergrund.setVolume(1.0f, 1.0f);
    }
}
