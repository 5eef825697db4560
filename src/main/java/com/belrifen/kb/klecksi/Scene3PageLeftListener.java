/*
 * Turns a click into a message for the scene's gHandler carrying direction LEFT2RIGHT in its data
 * bundle.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene3PageLeftListener implements View.OnClickListener {
final Scene3Interface.Scene3 outer;
	Scene3PageLeftListener(Scene3Interface.Scene3 scene3){
outer=scene3;
	}
	public void onClick(View arg0) {
		Message msg = outer.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "LEFT2RIGHT");
		msg.setData(b);
		outer.gHandler.sendMessage(msg);

	}
}
