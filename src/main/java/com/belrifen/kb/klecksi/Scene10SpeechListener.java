/*
 * Completion listener for a speech clip. With autoPlay on, it sends gHandler a RIGHT2LEFT
 * direction message and returns; with autoPlay off it only logs and leaves the background volume
 * unchanged.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene10SpeechListener
  implements MediaPlayer.OnCompletionListener
{
  final Scene10Interface.Scene10 scene10;

  Scene10SpeechListener(Scene10Interface.Scene10 scene10)
  {
    this.scene10 = scene10;
  }
  
  @Override
  public void onCompletion(MediaPlayer player)
  {
    if (this.scene10.autoPlay)
    {
      Message msg = this.scene10.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "RIGHT2LEFT");
      msg.setData(b);
      this.scene10.gHandler.sendMessage(msg);
      return;
    }
    Log.i(toString(), "Sound10");
  }
}
