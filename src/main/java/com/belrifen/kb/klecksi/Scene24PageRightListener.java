/*
 * Turns a click on the view it is attached to into a RIGHT2LEFT direction message for scene 24's
 * gHandler. Each click sends exactly one message, built fresh from the handler's pool.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene24PageRightListener implements View.OnClickListener {

    private final Scene24Interface.Scene24 scene;

    Scene24PageRightListener(Scene24Interface.Scene24 s) {
        scene = s;
    }

    @Override
    public void onClick(View v) {
        Message directionMsg = scene.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        directionMsg.setData(b);
        scene.gHandler.sendMessage(directionMsg);
    }
}
