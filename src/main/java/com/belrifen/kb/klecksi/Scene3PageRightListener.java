/*
 * Turns a click into a message for the scene's gHandler carrying direction RIGHT2LEFT in its data
 * bundle, taken from the message pool.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene3PageRightListener implements View.OnClickListener {
	
	final Scene3Interface.Scene3 scene;
	
	Scene3PageRightListener (final Scene3Interface.Scene3 scene) {this.scene = scene;}

	@Override
	public void onClick(View v) {
		
		Message msg = scene.gHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("direction", "RIGHT2LEFT");
		msg.setData(bundle);
        scene.gHandler.sendMessage(msg);
	}
	
}
