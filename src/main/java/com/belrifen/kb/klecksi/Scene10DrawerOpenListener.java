/*
 * When the text drawer opens, plays sound 2 if sound is on, relabels the handle with slider_close,
 * and stops and hides the blinking textalarm hint.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

class Scene10DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener{
	
	final Scene10Interface.Scene10 scene;
	
	private final Button drawerHandler;
	
	Scene10DrawerOpenListener(Scene10Interface.Scene10 scene, Button button){
		
		this.scene = scene;
		drawerHandler = button;
		
	}

	@Override
	public void onDrawerOpened() {

		if (scene.soundOn) 
			scene.mSoundManager.playSound(2);

		drawerHandler.setText(scene.getResources().getString(R.string.slider_close));
		scene.textalarm = (ImageView)scene.getActivity().findViewById(R.id.textalarm);

		// The cast requires textalarm's background to be an AnimationDrawable, as
		// Scene10FirstSwipeHandler sets it.
		AnimationDrawable alarmani = (AnimationDrawable)scene.textalarm.getBackground();	    
		alarmani.stop();
		scene.textalarm.setVisibility(View.INVISIBLE);


	}
	
}
