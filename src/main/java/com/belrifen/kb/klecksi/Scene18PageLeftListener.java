/*
 * Turns a click into a message on the scene's gHandler whose Bundle carries direction LEFT2RIGHT,
 * leaving the page change itself to that handler.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/** 
 * Forward Skip
 * 
 */
class Scene18PageLeftListener implements View.OnClickListener {
	
	final Scene18Interface.Scene18 owner;
	
	Scene18PageLeftListener(Scene18Interface.Scene18 scene) {
		owner = scene;
	}
	
	@Override
	public void onClick(View v) {
	Message msg = owner.gHandler.obtainMessage();
	Bundle b = new Bundle();
	b.putString("direction", "LEFT2RIGHT");
	msg.setData(b);
	owner.gHandler.sendMessage(msg);
}
}
