package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

/**
 * Sobald der Sprecher zu Reden aufhoert
 * wird die Hintergrundmusik wieder lauter gemacht
 */
class Scene18InterfaceScene18Closure1x1 implements MediaPlayer.OnCompletionListener{
    final Scene18InterfaceScene18Closure owner;
    Scene18InterfaceScene18Closure1x1(Scene18InterfaceScene18Closure o){
        owner = o;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if(owner.scene.inscene && owner.scene.hintergrund!=null)
            owner.scene.hintergrund.setVolume(1.0f, 1.0f);
    }
}
