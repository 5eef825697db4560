/*
 * Scene21 click listener that queues a message with direction LEFT2RIGHT on the scene's gHandler;
 * sendMessage returns at once and the handler reads the Bundle later.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene21PageLeftListener implements View.OnClickListener {
   final Scene21Interface.Scene21 owner;

   Scene21PageLeftListener(Scene21Interface.Scene21 owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      Message msg = this.owner.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "LEFT2RIGHT");
      msg.setData(b);
      this.owner.gHandler.sendMessage(msg);
   }
}
