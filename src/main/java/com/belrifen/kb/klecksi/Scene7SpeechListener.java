/*
 * Completion listener for the scene's narration. If auto-play is on when the clip ends, it queues
 * a RIGHT2LEFT page message and returns; otherwise it only logs and leaves the background volume
 * alone.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene7SpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene7Interface.Scene7 scene7;

    Scene7SpeechListener(final Scene7Interface.Scene7 scene) {
        super();
        this.scene7 = scene;
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        if (this.scene7.autoPlay) {
            final Message obtainMessage = this.scene7.gHandler.obtainMessage();
            final Bundle data = new Bundle();
            data.putString("direction", "RIGHT2LEFT");
            obtainMessage.setData(data);
            this.scene7.gHandler.sendMessage(obtainMessage);
            // The return keeps the log line for the manual case only.
            return;
        }
        Log.i(this.toString(), "Sound10");
    }
}
