/*
 * Completion listener for narration. In auto-play it sends a "RIGHT2LEFT" page message to
 * gHandler. Otherwise, if the scene is active and has a background player, it restores the music
 * to full volume after it was ducked during speech.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene11ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene11Interface.Scene11 scene;

    Scene11ResumeSpeechListener(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i(toString(), "Erster Text aus");
        Log.i(toString(), "AutoPlay " + this.scene.autoPlay);
        if (this.scene.autoPlay) {
            Message msg = this.scene.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");
            msg.setData(b);
            this.scene.gHandler.sendMessage(msg);
        } else if (this.scene.inscene && this.scene.hintergrund != null) {
            this.scene.hintergrund.setVolume(1.0f, 1.0f);
        }
    }
}
