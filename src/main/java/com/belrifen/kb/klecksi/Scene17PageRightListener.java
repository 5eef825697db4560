/*
 * Turns a click into a page-turn request. It sends gHandler a message whose data bundle holds
 * direction RIGHT2LEFT, the same request the narration listeners send in auto-play.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene17PageRightListener implements View.OnClickListener {
    final Scene17Interface.Scene17 scene17;

    Scene17PageRightListener(Scene17Interface.Scene17 scene17) {
        this.scene17 = scene17;
    }

    public void onClick(View arg0) {
        // obtainMessage returns a pooled Message that already targets gHandler.
        Message msg = this.scene17.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        msg.setData(b);
        this.scene17.gHandler.sendMessage(msg);
    }
}
