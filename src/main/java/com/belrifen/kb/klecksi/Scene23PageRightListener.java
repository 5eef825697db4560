/*
 * Turns a click on the view it is attached to into a message with direction RIGHT2LEFT, sent to
 * scene 23's gHandler. Each click sends one message, and the listener keeps no other state.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene23PageRightListener implements View.OnClickListener {
	final Scene23Interface.Scene23 scene;
	
	Scene23PageRightListener(final Scene23Interface.Scene23 scene) {
		this.scene = scene;
	}
	
	public void onClick(View view) {
        Message msg = scene.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        msg.setData(b);
        scene.gHandler.sendMessage(msg);
		
	}
}
