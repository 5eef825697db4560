/*
 * Requests a page turn by sending gHandler a message with "direction" set to "RIGHT2LEFT". This is
 * the same message the speech listeners send when autoplay advances.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene5PageRightListener implements View.OnClickListener {
   final Scene5Interface.Scene5 owner;

   Scene5PageRightListener(Scene5Interface.Scene5 scene) {
      this.owner = scene;
   }

   public void onClick(View arg0) {
      // Only the direction string is set; gHandler reads it from the message data.
      Message msg = this.owner.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "RIGHT2LEFT");
      msg.setData(b);
      this.owner.gHandler.sendMessage(msg);
   }
}
