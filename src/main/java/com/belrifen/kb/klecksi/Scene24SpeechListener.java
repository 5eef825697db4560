/*
 * When the player it is attached to finishes, asks scene 24's gHandler to move RIGHT2LEFT if
 * auto-play is on, and otherwise only logs.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene24SpeechListener implements MediaPlayer.OnCompletionListener {

    private final Scene24Interface.Scene24 scene;

    Scene24SpeechListener(Scene24Interface.Scene24 s) {
        scene = s;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // if AutoPlay is on, ask the handler for a RIGHT2LEFT scene change
        if (scene.autoPlay) {
            Message directionMsg = scene.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");
            directionMsg.setData(b);
            scene.gHandler.sendMessage(directionMsg);
        } else {
            // The log text is fixed and tagged with this listener's toString, so it records only
            // that auto-play was off.
            Log.i(this.toString(), "Sound10");
        }
    }
}
