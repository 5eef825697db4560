/*
 * Turns the scene's background music and sound effects on or off from the "switch" string in the
 * message bundle, and keeps soundOn in step with that choice.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Message which signals that background music is switched on or off
 *
 */
class Scene15TonHandler extends Handler {

    final Scene15Interface.Scene15 scene;

    Scene15TonHandler(Scene15Interface.Scene15 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        // Only "ON" switches sound on; any other value is treated as off.
        if (b.getSerializable("switch").equals("ON")) {
            //play background
            if (scene.hintergrund != null) {
                scene.hintergrund.start();
            }
            scene.soundOn = true;
        } else {
            //stop all sounds and background
            scene.soundOn = false;
            // Off also stops effects already playing in the sound manager, while on restarts only
            // the music and no effects.
            scene.mSoundManager.stopAllSounds();
            // The music is paused only if it is actually playing.
            if (scene.hintergrund != null && scene.hintergrund.isPlaying()) {
                scene.hintergrund.pause();
            }
        }
    }
}
