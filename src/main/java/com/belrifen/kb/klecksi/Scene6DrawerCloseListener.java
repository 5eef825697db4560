/*
 * When the text drawer closes, it plays a sound if effects are on and sets the handle button back
 * to the slider_text string.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

/**
 * Slider geschlossen: Sound und Beschriftung
 */
class Scene6DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {

	final Scene6Interface.Scene6 scene;
	private final Button drawerHandler;

	Scene6DrawerCloseListener(final Scene6Interface.Scene6 scene, final Button handle) {
		this.scene = scene;
		drawerHandler = handle;
	}

	public void onDrawerClosed() {

		if (scene.soundOn)
			scene.mSoundManager.playSound(3);
		// This restores the label that Scene6DrawerOpenListener changed to slider_close.
		drawerHandler.setText(scene.getResources().getString(R.string.slider_text));

	}

}
