/*
 * Undoes the yellow swap: only while gelb_count is false, it plays sound 5 if soundOn is set,
 * shows image one, hides image two and sets the flag true.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Gelb2ClickListener implements View.OnClickListener {
final Scene3AniStartHandler parent;
	Gelb2ClickListener(Scene3AniStartHandler o) {
parent=o;
	}

	public void onClick(View arg0) {
		if (parent.outer.gelb_count == false) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(5);

			}
			parent.outer.szene7_gelb1.setVisibility(View.VISIBLE);
			parent.outer.szene7_gelb2.setVisibility(View.INVISIBLE);
			parent.outer.gelb_count = true;
		}
	}
}
