/*
 * Requests a page turn by posting a message to the scene's gHandler whose Bundle has "direction"
 * set to "LEFT2RIGHT".
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene5PageLeftListener implements View.OnClickListener {
   final Scene5Interface.Scene5 owner;

   Scene5PageLeftListener(Scene5Interface.Scene5 scene) {
      this.owner = scene;
   }

   public void onClick(View arg0) {
      // obtainMessage ties the message to gHandler, so sendMessage hands it to that handler's
      // thread.
      Message msg = this.owner.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "LEFT2RIGHT");
      msg.setData(b);
      this.owner.gHandler.sendMessage(msg);
   }
}
