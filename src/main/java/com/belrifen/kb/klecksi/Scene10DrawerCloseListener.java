/*
 * When the text drawer closes, plays sound 3 if sound is on and relabels the handle button with
 * slider_text; Scene10DrawerOpenListener does the reverse with sound 2.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene10DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener{
	
	final Scene10Interface.Scene10 scene;

	private final Button drawerHandler;

	Scene10DrawerCloseListener(Scene10Interface.Scene10 scene, Button button){
		
		this.scene = scene;
		
		drawerHandler = button;
		
	}
	
	@Override
	public void onDrawerClosed() {
						
		if (scene.soundOn) 
			scene.mSoundManager.playSound(3);

		drawerHandler.setText(scene.getResources().getString(R.string.slider_text));


	}
	
}
