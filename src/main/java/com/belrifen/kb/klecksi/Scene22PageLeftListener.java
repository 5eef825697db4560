/*
 * Scene22 click listener that queues a direction LEFT2RIGHT message on gHandler, with the
 * direction carried in the Message's data Bundle.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene22PageLeftListener implements View.OnClickListener {
final Scene22Interface.Scene22 scene22;

Scene22PageLeftListener(Scene22Interface.Scene22 scene) {
	this.scene22 = scene;
}

public void onClick(View arg0) {
	Message msg = this.scene22.gHandler.obtainMessage();
	Bundle b = new Bundle();
	b.putString("direction", "LEFT2RIGHT");
	msg.setData(b);
	this.scene22.gHandler.sendMessage(msg);
}
}
