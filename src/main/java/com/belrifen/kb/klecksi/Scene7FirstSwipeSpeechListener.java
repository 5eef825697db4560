/*
 * Completion listener for the first-swipe narration. If auto-play is on when the clip ends, it
 * queues a RIGHT2LEFT message on the scene's page handler. It reaches the scene through the swipe
 * handler that created it.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene7FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene7FirstSwipeHandler swipeHandler;

    Scene7FirstSwipeSpeechListener(Scene7FirstSwipeHandler swipeHandler) {
        this.swipeHandler = swipeHandler;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i(this.toString(), "Erster Text aus JETZT");
        Log.i(this.toString(), "AutoPlay " + swipeHandler.scene7.autoPlay);
        // With auto-play off, nothing happens here and the background volume stays lowered.
        if (swipeHandler.scene7.autoPlay) {
            Message msg = swipeHandler.scene7.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");
            msg.setData(b);
            swipeHandler.scene7.gHandler.sendMessage(msg);
        }
    }
}
