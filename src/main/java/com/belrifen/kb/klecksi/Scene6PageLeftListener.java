/*
 * Turns a tap into a message whose "direction" entry is LEFT2RIGHT and queues it on the scene's
 * page handler. The page change itself happens later, when that handler processes the message.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene6PageLeftListener implements View.OnClickListener {
	Scene6PageLeftListener (final Scene6Interface.Scene6 scene6) {this.scene6 = scene6; }
	final Scene6Interface.Scene6 scene6;
	@Override
	public void onClick(View v) {
		// obtainMessage ties the message to gHandler, so sendMessage queues it on that same
		// handler.
		Message msg = scene6.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "LEFT2RIGHT");
		msg.setData(b);
		scene6.gHandler.sendMessage(msg);				
	}



}
