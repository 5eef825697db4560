/*
 * Toggles the scene's sound from a message's "switch" entry. "ON" resumes the background music and
 * sets soundOn. Any other value clears soundOn, stops all effects and pauses the music if it is
 * playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene11TonHandler extends Handler {
    final Scene11Interface.Scene11 scene;

    Scene11TonHandler(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(toString(), "MESSAGE: " + b.getString("switch"));
        if (b.getSerializable("switch").equals("ON")) {
            if (this.scene.hintergrund != null) {
                this.scene.hintergrund.start();
            }
            this.scene.soundOn = true;
            // This early return keeps the ON case from falling into the off path below.
            return;
        }
        this.scene.soundOn = false;
        this.scene.mSoundManager.stopAllSounds();
        if (this.scene.hintergrund != null && this.scene.hintergrund.isPlaying()) {
            this.scene.hintergrund.pause();
        }
    }
}
