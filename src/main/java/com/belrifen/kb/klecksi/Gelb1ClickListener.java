/*
 * Swaps the first yellow image for the second when gelb_count is true, playing sound 6 first if
 * soundOn is set, then clears the flag.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Gelb1ClickListener implements View.OnClickListener {
	final Scene3AniStartHandler parent;

	Gelb1ClickListener(Scene3AniStartHandler o) {
		parent = o;
	}

	public void onClick(View arg0) {
		// Further clicks do nothing until Gelb2ClickListener sets gelb_count true again.
		if (parent.outer.gelb_count) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(6);

			}
			parent.outer.szene7_gelb1.setVisibility(View.INVISIBLE);
			parent.outer.szene7_gelb2.setVisibility(View.VISIBLE);
			parent.outer.gelb_count = false;
		}
	}
}
