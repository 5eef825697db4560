/*
 * Switches the scene's voice on or off, driven by the "switch" string in the message's data
 * bundle. "ON" sets sprecherOn, starts the voice and lowers the background music to a tenth of its
 * volume while in the scene. It also registers a completion listener that restores full volume
 * when the voice ends. Any other value clears sprecherOn and pauses the voice.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Message which signals that voice is switched on or off
 *
 */
class Scene15SprecherHandler extends Handler {

    final Scene15Interface.Scene15 scene;

    Scene15SprecherHandler(Scene15Interface.Scene15 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        // Only the exact string "ON" counts as on; every other value takes the off branch.
        if (b.getSerializable("switch").equals("ON")) {
            //play voice and reduce background volume
            scene.sprecherOn = true;
            if (scene.stimme != null) {
                scene.stimme.start();
            }
            // sprecherOn was set just above, so only inscene and the presence of a background
            // player decide here whether the music is lowered to 0.1 on both channels.
            if (scene.inscene && scene.hintergrund != null && scene.sprecherOn) {
                scene.hintergrund.setVolume(0.1f, 0.1f);
            }
            if (scene.stimme != null) {
                // The listener is registered again on each ON message and replaces the one before,
                // so exactly one restore runs per finished playback.
                scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    /**
                     * When voice sound finished, restore background volume
                     */
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        if (scene.inscene && scene.hintergrund != null) {
                            scene.hintergrund.setVolume(1f, 1f);
                        }
                    }
                });
            }
        } else {
            //stop voice
            scene.sprecherOn = false;
            // pause keeps the playback position, so a later ON resumes through start where the
            // voice stopped.
            if (scene.stimme != null && scene.stimme.isPlaying()) {
                scene.stimme.pause();
            }
        }
    }
}
