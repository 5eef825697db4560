/*
 * Runs when a voice clip finishes. In autoplay it turns the page with the same "RIGHT2LEFT"
 * message as the right-hand page button. Otherwise it restores the background music to full volume
 * while the scene is active.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene5ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene5Interface.Scene5 scene;

    Scene5ResumeSpeechListener(Scene5Interface.Scene5 scene) {
        this.scene = scene;
    }

    public void onCompletion(MediaPlayer player) {
        Log.i(this.toString(), "Erster Text aus");
        Log.i(this.toString(), "AutoPlay " + this.scene.autoPlay);
        // In autoplay the music volume is left as it is, because the page changes instead.
        if(this.scene.autoPlay) {
            Message message = this.scene.gHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("direction", "RIGHT2LEFT");
            message.setData(data);
            this.scene.gHandler.sendMessage(message);
        } else if(this.scene.inscene && this.scene.hintergrund != null) {
            this.scene.hintergrund.setVolume(1.0F, 1.0F);
        }

    }
}
