/*
 * When Scene21 narration ends with autoPlay on, queues a RIGHT2LEFT message on gHandler just as
 * the right-page button does; with autoPlay off it only logs, so nothing else happens at
 * completion.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene21SpeechListener implements MediaPlayer.OnCompletionListener {
   final Scene21Interface.Scene21 owner;

   Scene21SpeechListener(Scene21Interface.Scene21 owner) {
      this.owner = owner;
   }

   public void onCompletion(MediaPlayer mp) {
      if(this.owner.autoPlay) {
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
