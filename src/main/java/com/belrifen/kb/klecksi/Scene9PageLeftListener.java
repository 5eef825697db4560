/*
 * Turns a click into a message on scene 9's gHandler whose data bundle holds direction LEFT2RIGHT;
 * Scene9PageRightListener sends RIGHT2LEFT the same way.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene9PageLeftListener implements View.OnClickListener {
	final Scene9Interface.Scene9 scene9;

	Scene9PageLeftListener(Scene9Interface.Scene9 scene9) {
		this.scene9 = scene9;
	}

	public void onClick(View v) {

		Message msg = scene9.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "LEFT2RIGHT");
		msg.setData(b);
		scene9.gHandler.sendMessage(msg);

	}
}
