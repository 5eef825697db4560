/*
 * When the drawer opens, plays sound 2 if soundOn is set, relabels the handle button with
 * slider_close, and stops and hides the textalarm view's frame animation.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

class Scene19DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final Scene19Interface.Scene19 scene;
	private final Button drawerHandler;

	Scene19DrawerOpenListener(final Scene19Interface.Scene19 s, final Button d) {
		scene = s;
		drawerHandler = d;
	}

	@Override
	public void onDrawerOpened() {
		if (scene.soundOn == true) {
			scene.mSoundManager.playSound(2);
		}

		drawerHandler.setText(scene.getResources().getString(R.string.slider_close));
		// textalarm is looked up again from the activity, and its background must be an
		// AnimationDrawable or the cast fails.
		scene.textalarm = (ImageView) scene.getActivity().findViewById(R.id.textalarm);
		final AnimationDrawable alarmani = (AnimationDrawable) scene.textalarm.getBackground();
		alarmani.stop();
		scene.textalarm.setVisibility(View.INVISIBLE);
	}
}
