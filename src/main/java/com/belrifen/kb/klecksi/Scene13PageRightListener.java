/*
 * Click listener for the right page button: it sends the scene's gHandler a "RIGHT2LEFT" direction
 * message, the value the auto-play listeners also send.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene13PageRightListener implements View.OnClickListener {
	final Scene13Interface.Scene13 scene13;

	Scene13PageRightListener(Scene13Interface.Scene13 scene) {
		 this.scene13 = scene;
	}

	public void onClick(View arg0) {
		Message msg = this.scene13.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "RIGHT2LEFT");
		msg.setData(b);
		this.scene13.gHandler.sendMessage(msg);
	}
}
