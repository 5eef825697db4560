/*
 * Turns a click into a message for the scene's gHandler carrying direction LEFT2RIGHT in its data
 * bundle; the message comes from the handler's pool and is queued on its thread.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene4PageLeftListener implements View.OnClickListener {

         final Scene4Interface.Scene4 scene4;

         Scene4PageLeftListener(Scene4Interface.Scene4 scene4) {
                this.scene4 = scene4;
         }

         public void onClick(View v) {
        	 Message msg = scene4.gHandler.obtainMessage();
          	 
          	Bundle b = new Bundle();
          	b.putString("direction", "LEFT2RIGHT");
          	msg.setData(b);
          	
          	scene4.gHandler.sendMessage(msg);
         }
        	
};
