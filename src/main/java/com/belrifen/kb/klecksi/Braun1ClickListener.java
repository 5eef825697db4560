/*
 * Swaps the first brown image for the second when braun_count is true, playing sound 4 first if
 * soundOn is set, then clears the flag.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Braun1ClickListener implements View.OnClickListener {
	final Scene3AniStartHandler parent;

	Braun1ClickListener(Scene3AniStartHandler o) {
		parent = o;
	}

	public void onClick(View arg0) {
		// A second click does nothing until Braun2ClickListener sets braun_count true again.
		if (parent.outer.braun_count) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(4);

			}
			parent.outer.szene7_braun1.setVisibility(View.INVISIBLE);
			parent.outer.szene7_braun2.setVisibility(View.VISIBLE);
			parent.outer.braun_count = false;
		}
	}
}
