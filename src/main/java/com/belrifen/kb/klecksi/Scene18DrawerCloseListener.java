/*
 * When the text drawer closes, plays sound 3 if sounds are on and sets the handle button's label
 * back to the slider_text string.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene18DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final Scene18Interface.Scene18 scene;
	private final Button drawerHandler;

	Scene18DrawerCloseListener(Scene18Interface.Scene18 scene,
			Button button) {
		this.scene = scene;
		// This is the same handle button whose label the open listener switches to slider_close.
		this.drawerHandler = button;
	}

	public void onDrawerClosed() {
		if (this.scene.soundOn)
			this.scene.mSoundManager.playSound(3);
		this.drawerHandler.setText(this.scene.getResources().getString(
				R.string.slider_text));
	}
}
