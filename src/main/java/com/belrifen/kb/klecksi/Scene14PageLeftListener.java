/*
 * Click listener for the left page button: each click sends gHandler a message whose Bundle holds
 * direction LEFT2RIGHT, the opposite of the RIGHT2LEFT sent by the right button and by autoplay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * Sendet "LEFT2RIGHT" an den gHandler.
 * 
 */
class Scene14PageLeftListener implements View.OnClickListener {
	final Scene14Interface.Scene14 scene;
  Scene14PageLeftListener( Scene14Interface.Scene14 scene ) {
    this.scene = scene;
  }
    
	public void onClick(View v) {                    
      Message msg = scene.gHandler.obtainMessage();
                
      Bundle b = new Bundle();
      b.putString("direction",  "LEFT2RIGHT" );
      msg.setData(b);
      scene.gHandler.sendMessage(msg);	                
	}
};
