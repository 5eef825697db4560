/*
 * Same as the left-page listener but sends direction RIGHT2LEFT, the value the Scene19 speech
 * listeners also send when autoPlay is on after narration ends.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene19PageRightListener implements View.OnClickListener {
    final Scene19Interface.Scene19 owner;

    Scene19PageRightListener(Scene19Interface.Scene19 scene19) {
        owner = scene19;
    }

    public void onClick(View v) {
        Message msg = owner.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        msg.setData(b);
        owner.gHandler.sendMessage(msg);
    }
}
