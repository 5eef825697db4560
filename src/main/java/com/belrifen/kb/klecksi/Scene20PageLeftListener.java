/*
 * Scene20 click listener that queues a message with direction LEFT2RIGHT on gHandler; the handler
 * reads the direction after onClick has returned.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene20PageLeftListener implements View.OnClickListener {

	final Scene20Interface.Scene20 scene20;

	Scene20PageLeftListener(Scene20Interface.Scene20 scene20) {
		this.scene20 = scene20;
	}

	@Override
	public void onClick(View arg0) {

		Message msg = scene20.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "LEFT2RIGHT");
		msg.setData(b);
		scene20.gHandler.sendMessage(msg);

	}

}
