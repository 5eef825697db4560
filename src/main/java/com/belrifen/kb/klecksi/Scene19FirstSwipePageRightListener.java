/*
 * Replaces the pageRight handler after the first swipe. It drops drawView's background and
 * recycles drawView before asking gHandler for a RIGHT2LEFT page change, so the drawing surface is
 * released on every exit through this button.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene19FirstSwipePageRightListener implements View.OnClickListener {
    final Scene19FirstSwipeHandler handler;

    Scene19FirstSwipePageRightListener(Scene19FirstSwipeHandler handler) {
        this.handler = handler;
    }

    public void onClick(View v) {
        handler.owner.drawView.setBackgroundDrawable(null);
        handler.owner.drawView.recycle();
        Message msg = handler.owner.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        msg.setData(b);
        handler.owner.gHandler.sendMessage(msg);
    }
}
