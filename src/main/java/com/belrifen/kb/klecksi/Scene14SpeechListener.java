/*
 * Completion callback for a scene 14 voice player. Under autoplay, it sends gHandler a RIGHT2LEFT
 * page message when the recording ends; with autoplay off, it only logs and leaves the music
 * volume unchanged.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

/**
 * AUTOPLAY ACTION LISTENER 
 * 
 */

class Scene14SpeechListener implements MediaPlayer.OnCompletionListener {
    final Scene14Interface.Scene14 scene;
  Scene14SpeechListener( Scene14Interface.Scene14 scene ) {
    super();
    this.scene = scene;
  }

  public void onCompletion(MediaPlayer mp) {

    if (scene.autoPlay) {


      Message msg = scene.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "RIGHT2LEFT");
      msg.setData(b);
      scene.gHandler.sendMessage(msg);

    } else {

      Log.i(toString(), "Sound10");

    };
  }
};
