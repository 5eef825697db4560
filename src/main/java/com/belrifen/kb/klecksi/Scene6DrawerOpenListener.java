/*
 * When the text drawer opens, it plays a sound if effects are on, changes the handle label to
 * slider_close and stops and hides the blinking text alarm.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

/**
 * Slider geoeffnet: Sound, Beschriftung und Text-Alarm
 */
class Scene6DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

	final Scene6Interface.Scene6 scene;
	private final Button drawerHandler;

	Scene6DrawerOpenListener(final Scene6Interface.Scene6 scene, final Button handler) {
		this.scene = scene;
		drawerHandler = handler;
	}
	
	public void onDrawerOpened() {
		if (scene.soundOn) {
			scene.mSoundManager.playSound(2);
		}
		
		drawerHandler.setText(scene.getResources().getString(R.string.slider_close));

		// Text-Alarm-Animation stoppen und ausblenden
		scene.textalarm = (ImageView) scene.getActivity().findViewById(R.id.textalarm);
		// The cast needs textalarm's background to be an AnimationDrawable;
		// Scene6FirstSwipeHandler sets it from buttonbg, and any other background throws here.
		final AnimationDrawable alarmani = (AnimationDrawable) scene.textalarm.getBackground();
		alarmani.stop();
		scene.textalarm.setVisibility(View.INVISIBLE);

	}

}
