/*
 * Turns a click into a message for the scene's gHandler whose data bundle holds direction
 * RIGHT2LEFT, reaching the scene through the Scene2FirstSwipeHandler passed in.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene2FirstSwipePageRightListener implements View.OnClickListener {
    final Scene2FirstSwipeHandler outer;

    Scene2FirstSwipePageRightListener( Scene2FirstSwipeHandler outer ) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v)
    {
        // obtainMessage takes a Message from the shared pool, and the bundle must be attached
        // before sendMessage queues it on the handler's thread.
        Message msg = outer.scene2.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");

        msg.setData(b);
        outer.scene2.gHandler.sendMessage(msg);
    }
}
