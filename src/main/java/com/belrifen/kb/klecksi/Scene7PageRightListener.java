/*
 * On each tap, queues a message with "direction" set to RIGHT2LEFT on the scene's page handler.
 * This is the same message the narration listeners send when auto-play advances the page.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene7PageRightListener implements View.OnClickListener {
    final Scene7Interface.Scene7 scene7;

    Scene7PageRightListener(final Scene7Interface.Scene7 scene) {
        super();
        this.scene7 = scene;
    }

    @Override
    public void onClick(final View view) {
        // Obtaining the message from gHandler makes that handler its target.
        final Message obtainMessage = this.scene7.gHandler.obtainMessage();
        final Bundle data = new Bundle();
        data.putString("direction", "RIGHT2LEFT");
        obtainMessage.setData(data);
        this.scene7.gHandler.sendMessage(obtainMessage);
    }
}
