/*
 * Completion listener for narration that acts only in auto-play, where it posts a "RIGHT2LEFT"
 * direction message to gHandler. With auto-play off it just logs and leaves the background volume
 * as it is.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene11SpeechListener implements android.media.MediaPlayer.OnCompletionListener {

    final Scene11Interface.Scene11 scene;

    public void onCompletion(MediaPlayer mediaplayer)
    {
        // in auto-play mode the end of the sound moves on to the next scene
        if(scene.autoPlay)
        {
            Message message = scene.gHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("direction", "RIGHT2LEFT");
            message.setData(bundle);
            scene.gHandler.sendMessage(message);
        } else
        {
            Log.i(toString(), "Sound10");
        }
    }

    Scene11SpeechListener(Scene11Interface.Scene11 scene11)
    {
        scene = scene11;
    }
}
