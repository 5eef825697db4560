/*
 * Switches scene 16's background music and sound effects from the "switch" string in the message
 * bundle. soundOn follows the choice and is checked by the click handlers before they play an
 * effect, so off also mutes taps.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene16TonHandler extends Handler {
    final Scene16Interface.Scene16 scene;

    Scene16TonHandler(Scene16Interface.Scene16 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {


        Bundle b = msg.getData();

        Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));

        if (b.getSerializable("switch").equals("ON")) {
            if (scene.hintergrund != null)
                scene.hintergrund.start();
            scene.soundOn = true;
        }
        else {
            scene.soundOn = false;
            // Off stops effects already playing and pauses the music if it plays; on starts only
            // the music.
            scene.mSoundManager.stopAllSounds();
            if (scene.hintergrund != null && scene.hintergrund.isPlaying() )
                scene.hintergrund.pause();
        }
    }
}
