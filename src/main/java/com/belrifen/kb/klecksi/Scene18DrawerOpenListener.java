/*
 * When the text drawer opens, plays sound 2 if sounds are on and labels the handle button
 * slider_close. It also stops the text alarm's frame animation and hides the alarm, so it no
 * longer calls attention once the text is shown.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

class Scene18DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final Scene18Interface.Scene18 scene;
	private final Button drawerHandler;

	Scene18DrawerOpenListener(Scene18Interface.Scene18 scene, Button button) {
		this.scene = scene;
		this.drawerHandler = button;
	}

	public void onDrawerOpened() {
		if (this.scene.soundOn)
			this.scene.mSoundManager.playSound(2);
		this.drawerHandler.setText(this.scene.getResources().getString(R.string.slider_close));
		// The alarm is looked up again from the activity. The cast below assumes its background is
		// an AnimationDrawable, as the first-swipe handler sets it.
		this.scene.textalarm = 
				(ImageView) this.scene.getActivity().findViewById(R.id.textalarm);
		AnimationDrawable alarmani = 
				(AnimationDrawable) this.scene.textalarm.getBackground();
		alarmani.stop();
		this.scene.textalarm.setVisibility(View.INVISIBLE);
	}
}
