/*
 * Switches scene 16's voice on or off from the "switch" string in the message bundle. On sets
 * sprecherOn, starts the voice if one exists and lowers the background to 30 percent while in the
 * scene. It also registers a listener that restores full volume when the voice ends. Off pauses a
 * playing voice, keeping its position for a later resume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene16SprecherHandler extends Handler {
    final Scene16Interface.Scene16 scene;

    Scene16SprecherHandler(Scene16Interface.Scene16 scene) {
        this.scene = scene;
    }
    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        if (b.getSerializable("switch").equals("ON")) {
            scene.sprecherOn = true;
            if (scene.stimme != null)
                scene.stimme.start();
            // sprecherOn was set just above, so only inscene and the background player decide
            // whether the music is lowered.
            if (scene.inscene && scene.hintergrund != null && scene.sprecherOn)
                scene.hintergrund.setVolume((float) 0.3,(float) 0.3);
            // This replaces any completion listener set earlier, including the auto-play one, so
            // after an ON the end of the voice only restores volume.
            if (scene.stimme != null)
                scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        if (scene.inscene && scene.hintergrund != null)
                            scene.hintergrund.setVolume((float) 1, (float) 1);
                    }
                });

        } else {
            scene.sprecherOn = false;
            if (scene.stimme != null && scene.stimme.isPlaying())
                scene.stimme.pause();
        }
    }
}
