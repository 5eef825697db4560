/*
 * Applies the narrator switch. "ON" sets sprecherOn, starts the voice player, lowers the
 * background to a tenth while in the scene and installs a volume-restoring completion listener;
 * any other value clears the flag and pauses a playing voice.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene8SprecherHandler extends Handler {
    final Scene8Interface.Scene8 scene;

    Scene8SprecherHandler(Scene8Interface.Scene8 scene) {
        this.scene = scene;
    }

    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        // The data must hold a "switch" entry, as equals is called on its value directly.
        if (b.getSerializable("switch").equals("ON")) {
            scene.sprecherOn = true;
            if (scene.stimme != null) {
                scene.stimme.start();
            }
            if (scene.inscene && scene.hintergrund != null && scene.sprecherOn) {
                scene.hintergrund.setVolume((float) 0.1, (float) 0.1);
            }
            if (scene.stimme != null) {
                // A player holds one completion listener, so this replaces any earlier one,
                // including an auto-advance listener set by the auto-play handler.
                scene.stimme.setOnCompletionListener(new Scene8SprecherVolumeListener(this));
            }
        } else {
            scene.sprecherOn = false;
            if (scene.stimme != null && scene.stimme.isPlaying()) {
                scene.stimme.pause();
            }
        }
    }
}
