/*
 * Turns a click into a message for the scene's gHandler carrying direction LEFT2RIGHT in its data
 * bundle; what that value causes is up to gHandler.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene2PageLeftListener implements View.OnClickListener {
	final Scene2Interface.Scene2 scene2;
	Scene2PageLeftListener(Scene2Interface.Scene2 scene) {
		this.scene2 = scene;
	}
    public void onClick(View v) {
        Message msg = scene2.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "LEFT2RIGHT");
        msg.setData(b);
       scene2.gHandler.sendMessage(msg);
    }
}
