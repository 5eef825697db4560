/*
 * Click listener for the right page button: it sends gHandler a "RIGHT2LEFT" direction message,
 * the same value the auto-play listeners send when narration ends.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene12PageRightListener implements View.OnClickListener {
	
	final Scene12Interface.Scene12 scene12;
	
	Scene12PageRightListener(Scene12Interface.Scene12 scene12) {
		this.scene12 = scene12;
	}
	 @Override
	 public void onClick(View arg0) 
	  {
		Message msg = scene12.gHandler.obtainMessage();
  		Bundle b = new Bundle();
  		b.putString("direction", "RIGHT2LEFT");
  		msg.setData(b);
			scene12.gHandler.sendMessage(msg);
	  }
}
