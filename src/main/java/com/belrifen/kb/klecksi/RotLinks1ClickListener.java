/*
 * Swaps the first left-red image for the second when rot_links_count is true, playing sound 6
 * first if soundOn is set, then clears the flag.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class RotLinks1ClickListener implements View.OnClickListener {
	final Scene3AniStartHandler parent;

	RotLinks1ClickListener(Scene3AniStartHandler o) {
		parent = o;
	}

	public void onClick(View arg0) {
		// While false, clicks here are ignored until RotLinks2ClickListener resets it.
		if (parent.outer.rot_links_count) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(6);

			}
			parent.outer.szene7_rot_links1.setVisibility(View.INVISIBLE);
			parent.outer.szene7_rot_links2.setVisibility(View.VISIBLE);
			parent.outer.rot_links_count = false;
		}
	}
}
