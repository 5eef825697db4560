/*
 * Turns scene 5's autoplay on or off from a "switch" entry in the message bundle. On "ON" it sets
 * autoPlay and sprecherOn, installs a completion listener on the voice player, starts the voice if
 * idle and lowers the background to 0.1. Any other value only clears autoPlay and leaves the
 * listener in place.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene5AutoPlayHandler extends Handler {
    final Scene5Interface.Scene5 scene;

    Scene5AutoPlayHandler(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
        if(b.getSerializable("switch").equals("ON")) {
            this.scene.autoPlay = true;
            this.scene.sprecherOn = true;
            this.scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    Log.i(this.toString(), "Erster Text aus");
                    Log.i(this.toString(), "AutoPlay " + scene.autoPlay);
                    // The flag is read when the voice ends, not when the listener is installed. If
                    // autoplay was switched off meanwhile, the background volume is restored
                    // instead of sending RIGHT2LEFT to gHandler.
                    if(scene.autoPlay) {
                        Message message = scene.gHandler.obtainMessage();
                        Bundle data = new Bundle();
                        data.putString("direction", "RIGHT2LEFT");
                        message.setData(data);
                        scene.gHandler.sendMessage(message);
                    } else if(scene.inscene && scene.hintergrund != null) {
                        scene.hintergrund.setVolume(1.0F, 1.0F);
                    }

                }
            });
            if(!this.scene.stimme.isPlaying()) {
                this.scene.stimme.start();
            }

            // sprecherOn was set just above, so here only inscene and the presence of a background
            // player decide whether it is lowered.
            if(this.scene.inscene && this.scene.hintergrund != null && this.scene.sprecherOn) {
                this.scene.hintergrund.setVolume(0.1F, 0.1F);
            }
        } else {
            this.scene.autoPlay = false;
        }

    }
}
