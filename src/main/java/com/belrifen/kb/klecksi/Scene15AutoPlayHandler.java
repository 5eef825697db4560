package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Message which signals that autoplay is switched on or off
 *
 */
class Scene15AutoPlayHandler extends Handler {

    final Scene15Interface.Scene15 scene;

    Scene15AutoPlayHandler(Scene15Interface.Scene15 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        // Needs a "switch" entry. Any value other than "ON" only turns autoplay off and leaves the
        // current listener in place.
        if (b.getSerializable("switch").equals("ON")) {
            //Set autoplay state
            scene.autoPlay = true;
            scene.sprecherOn = true;
            //set handler for next scene
            scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                /**
                 * When voice sound finished, send a message to switch to the next scene
                 * if autoplay is on, otherwise set background volume to full
                 */
                @Override
                public void onCompletion(MediaPlayer arg0) {

                    Log.i(this.toString(), "Erster Text aus");
                    Log.i(this.toString(), "AutoPlay " + scene.autoPlay);
                    // autoPlay is read when the voice ends, so switching autoplay off during
                    // speech restores the volume instead of advancing.
                    if (scene.autoPlay) {
                        //send a message to switch to next scene
                        Message msg = scene.gHandler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("direction", "RIGHT2LEFT");
                        msg.setData(b);
                        scene.gHandler.sendMessage(msg);
                    } else {
                        //voice stopped and autoplay is OFF, restore background volume
                        if (scene.inscene && scene.hintergrund != null) {
                            scene.hintergrund.setVolume(1f, 1f);
                        }
                    }
                }
            });
            if (scene.stimme.isPlaying() == false) {
                scene.stimme.start();
            }
            //lower background while the voice plays
            if (scene.inscene && scene.hintergrund != null && scene.sprecherOn) {
                // Lowered to 0.1 here, compared with 0.2 in scene 14. The listener restores 1.0
                // when autoplay is off.
                scene.hintergrund.setVolume(0.1f, 0.1f);
            }
        } else {
            //Set autoplay state
            scene.autoPlay = false;
        }
    }
}
