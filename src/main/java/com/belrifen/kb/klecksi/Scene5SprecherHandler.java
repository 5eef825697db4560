/*
 * Switches the narrator on or off from a message whose Bundle "switch" value is compared with
 * "ON". Switching on starts the voice, lowers the background music and sets a completion listener
 * that restores the volume. Any other value pauses a playing voice.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene5SprecherHandler extends Handler {
    final Scene5Interface.Scene5 scene;

    Scene5SprecherHandler(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        // Any value other than "ON" takes the off branch.
        if(b.getSerializable("switch").equals("ON")) {
            this.scene.sprecherOn = true;
            if(this.scene.stimme != null) {
                this.scene.stimme.start();
            }
            if(this.scene.inscene && this.scene.hintergrund != null && this.scene.sprecherOn) {
                // The music is lowered to 10% only while the scene is active and a player exists.
                this.scene.hintergrund.setVolume(0.1F, 0.1F);
            }

            if(this.scene.stimme != null) {
                // This replaces any earlier completion listener on stimme, such as an autoplay
                // one, with the volume-restoring one.
                this.scene.stimme.setOnCompletionListener(new Scene5SprecherVolumeListener(this));
            }
        } else {
            this.scene.sprecherOn = false;
            // The voice is paused only if it is playing, so turning off when nothing plays has no
            // effect on the player.
            if(this.scene.stimme != null && this.scene.stimme.isPlaying()) {
                this.scene.stimme.pause();
            }
        }

    }
}
