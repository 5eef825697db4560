/*
 * Queues a LEFT2RIGHT "direction" message on the scene's page handler for every tap, leaving the
 * backward page turn to that handler.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene8PageLeftListener implements View.OnClickListener {
	final Scene8Interface.Scene8 scene8;
	
	Scene8PageLeftListener(Scene8Interface.Scene8 scene8){
		this.scene8 = scene8;
	}
	
	@Override
	public void onClick(View v) {
		// The message comes from gHandler, so sending it targets that same handler.
		Message msg = scene8.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction","LEFT2RIGHT");
		msg.setData(b);
		scene8.gHandler.sendMessage(msg);
		
	}

}
