/*
 * Completion listener for the szene19a speech. It logs the autoPlay state and, only when autoPlay
 * is on at completion, sends gHandler a RIGHT2LEFT direction message; otherwise it does nothing
 * and the hintergrund volume stays as it is.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene19FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene19FirstSwipeHandler handler;

    Scene19FirstSwipeSpeechListener(Scene19FirstSwipeHandler handler) {
        this.handler = handler;
    }

    public void onCompletion(MediaPlayer mp) {
        Log.i(toString(), "Erster Text aus JETZT");
        Log.i(toString(), "AutoPlay " + handler.owner.autoPlay);
        if (handler.owner.autoPlay) {
            Message msg = handler.owner.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");
            msg.setData(b);
            handler.owner.gHandler.sendMessage(msg);
        }
    }
}
