/*
 * When the drawer closes, plays sound 3 if soundOn is set and restores the handle button's text to
 * the slider_text string.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene19DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final Scene19Interface.Scene19 Scene;

	private final Button drawerHandler;

	Scene19DrawerCloseListener(final Scene19Interface.Scene19 s, final Button d) {
		Scene = s;
		drawerHandler = d;
	}

	@Override
	public void onDrawerClosed() {
		if (Scene.soundOn == true) {
			Scene.mSoundManager.playSound(3);
		}

		drawerHandler.setText(Scene.getResources().getString(R.string.slider_text));

	}
}
