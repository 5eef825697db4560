/*
 * When the text drawer closes, plays sound-manager sound 3 if soundOn is set and resets the handle
 * button's label to the slider_text string.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene3DrawerCloseListener implements
		SlidingDrawer.OnDrawerCloseListener {
	/**
	 * Handle button of the drawer, supplied by the creator; its label is reset on every close.
	 */
	private final Button drawerHandler;
final Scene3Interface.Scene3 outer;
	Scene3DrawerCloseListener(Scene3Interface.Scene3 scene3, Button handler) {
outer=scene3;
		this.drawerHandler = handler;
	}

	// Handle closing the drawer
	public void onDrawerClosed() {
		if (outer.soundOn) {
			outer.mSoundManager.playSound(3);

		}
		drawerHandler.setText(outer.getResources().getString(
				R.string.slider_text));

	}
}
