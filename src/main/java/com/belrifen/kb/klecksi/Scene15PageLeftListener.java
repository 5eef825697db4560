package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * Click listener which sends a LEFT2RIGHT swipe to the scene handler
 *
 */
class Scene15PageLeftListener implements View.OnClickListener {
	
	private final Scene15Interface.Scene15 scene;
	
	Scene15PageLeftListener(Scene15Interface.Scene15 scene) {
		this.scene = scene;
	}

	/**
	 * Posts a LEFT2RIGHT direction message to the scene handler, so a tap is handled like a swipe
	 * in that direction.
	 */
	public void onClick(View arg0) {
		Message msg = scene.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction","LEFT2RIGHT");
		msg.setData(b);
		scene.gHandler.sendMessage(msg);
	}

}
