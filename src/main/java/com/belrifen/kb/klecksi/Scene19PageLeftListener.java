/*
 * Click listener that asks the scene's gHandler to act by queuing a message whose Bundle carries
 * direction LEFT2RIGHT; the handler's looper processes it after onClick has returned.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene19PageLeftListener implements View.OnClickListener {
    final Scene19Interface.Scene19 owner;

    Scene19PageLeftListener(Scene19Interface.Scene19 scene19) {
        owner = scene19;
    }

    public void onClick(View v) {
        Message msg = owner.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "LEFT2RIGHT");
        msg.setData(b);
        owner.gHandler.sendMessage(msg);
    }
}
