/*
 * Click listener for the right page button: each click sends gHandler a message with direction
 * RIGHT2LEFT, the same message that scene 14's voice completion callbacks send under autoplay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * Sendet "RIGHT2LEFT" an den gHandler.
 * 
 */
class Scene14PageRightListener implements View.OnClickListener {
	final Scene14Interface.Scene14 scene;
  Scene14PageRightListener( Scene14Interface.Scene14 scene ) {
    this.scene = scene;
  }
    
	public void onClick(View v) {    	
     Message msg = scene.gHandler.obtainMessage();
     
     Bundle b = new Bundle();
     b.putString("direction",  "RIGHT2LEFT" );
     msg.setData(b);
     scene.gHandler.sendMessage(msg);	        
    }
};
