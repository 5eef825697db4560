/*
 * Turns a tap on its view into a message to the scene's gHandler whose data bundle holds direction
 * LEFT2RIGHT; gHandler decides what that direction does.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene10PageLeftListener
  implements View.OnClickListener
{
  final Scene10Interface.Scene10 scene10;

  Scene10PageLeftListener(Scene10Interface.Scene10 scene10)
  {
    this.scene10 = scene10;
  }
  
  @Override
  public void onClick(View view)
  {
    Message msg = this.scene10.gHandler.obtainMessage();
    Bundle b = new Bundle();
    b.putString("direction", "LEFT2RIGHT");
    msg.setData(b);
    this.scene10.gHandler.sendMessage(msg);
  }
}
