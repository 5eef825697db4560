/*
 * Scene21 click listener sending direction RIGHT2LEFT to gHandler, the same message
 * Scene21SpeechListener and Scene21FirstSwipeSpeechListener post when autoPlay is on.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene21PageRightListener implements View.OnClickListener {
   final Scene21Interface.Scene21 owner;

   Scene21PageRightListener(Scene21Interface.Scene21 owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      Message msg = this.owner.gHandler.obtainMessage();
      Bundle b = new Bundle();
      b.putString("direction", "RIGHT2LEFT");
      msg.setData(b);
      this.owner.gHandler.sendMessage(msg);
   }
}
