/*
 * Applies the sound switch. "ON" resumes the background music and sets soundOn; any other value
 * clears soundOn, stops every effect through the sound manager and pauses the background only if
 * it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene8TonHandler
extends Handler{
    final Scene8Interface.Scene8 scene;

    Scene8TonHandler(Scene8Interface.Scene8 scene) {
        this.scene=scene;
    }

    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " +b.getString("switch"));
        // The message data must hold a "switch" value, since equals is called on it.
        if (b.getSerializable("switch").equals("ON")) {
            if (scene.hintergrund != null) {
                scene.hintergrund.start();
            }
            scene.soundOn = true;
        } else {
            scene.soundOn = false;
            scene.mSoundManager.stopAllSounds();
            if (scene.hintergrund != null && scene.hintergrund.isPlaying()) {
                scene.hintergrund.pause();
            }
        }
    }
}
