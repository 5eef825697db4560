/*
 * Applies autoplay on/off messages. "ON" sets autoPlay and sprecherOn, installs a completion
 * listener on stimme, starts stimme unless it is already playing, and lowers the background to 0.1
 * while inscene. Any other value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene11AutoPlayHandler extends Handler {
    final Scene11Interface.Scene11 scene;

    Scene11AutoPlayHandler(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(toString(), "MESSAGE: " + b.getString("switch"));
        if (b.getSerializable("switch").equals("ON")) {
            this.scene.autoPlay = true;
            this.scene.sprecherOn = true;
            // autoPlay is read again when the clip ends. If it is still on, the listener sends
            // gHandler a RIGHT2LEFT direction message; if it is off, it restores the background to
            // full volume while inscene.
            this.scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i(toString(), "Erster Text aus");
                    Log.i(toString(), "AutoPlay " + scene.autoPlay);
                    if (scene.autoPlay) {
                        Message msg = scene.gHandler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("direction", "RIGHT2LEFT");
                        msg.setData(b);
                        scene.gHandler.sendMessage(msg);
                    } else if (scene.inscene && scene.hintergrund != null) {
                        scene.hintergrund.setVolume(1.0f, 1.0f);
                    }
                }
            });
            if (!this.scene.stimme.isPlaying()) {
                this.scene.stimme.start();
            }
            if (this.scene.inscene && this.scene.hintergrund != null && this.scene.sprecherOn) {
                this.scene.hintergrund.setVolume(0.1f, 0.1f);
                return;
            }
            return;
        }
        // Switching off leaves sprecherOn set and stimme playing, so the clip's end restores the
        // background volume instead of turning the page.
        this.scene.autoPlay = false;
    }
}
