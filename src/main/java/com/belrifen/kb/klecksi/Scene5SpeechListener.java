/*
 * Completion listener for a voice clip. In autoplay it posts a "RIGHT2LEFT" page message to
 * gHandler; otherwise it only writes a log line and leaves volume and page as they are.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene5SpeechListener implements MediaPlayer.OnCompletionListener {
   final Scene5Interface.Scene5 owner;

   Scene5SpeechListener(Scene5Interface.Scene5 scene) {
      this.owner = scene;
   }

   public void onCompletion(MediaPlayer arg0) {
      if(this.owner.autoPlay) {
         // This is the same message Scene5PageRightListener sends, so autoplay behaves like a tap
         // on the right-hand page button.
         Message msg = this.owner.gHandler.obtainMessage();
         Bundle b = new Bundle();
         b.putString("direction", "RIGHT2LEFT");
         msg.setData(b);
         this.owner.gHandler.sendMessage(msg);
      } else {
         Log.i(this.toString(), "Sound10");
      }

   }
}
