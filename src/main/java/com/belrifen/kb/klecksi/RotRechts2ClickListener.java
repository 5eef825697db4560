/*
 * Undoes the right-red swap: only while rot_rechts_count is false, it plays sound 4 if soundOn is
 * set, shows image one, hides image two and sets the flag true.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class RotRechts2ClickListener implements View.OnClickListener {
	final Scene3AniStartHandler parent;

	RotRechts2ClickListener(Scene3AniStartHandler o) {
		parent = o;
	}

	public void onClick(View arg0) {
		if (parent.outer.rot_rechts_count == false) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(4);

			}
			parent.outer.szene7_rot_rechts1.setVisibility(View.VISIBLE);
			parent.outer.szene7_rot_rechts2.setVisibility(View.INVISIBLE);
			parent.outer.rot_rechts_count = true;
		}
	}
}
