/*
 * Undoes the brown swap: only while braun_count is false, it plays sound 5 if soundOn is set,
 * restores image one, hides image two and sets the flag true.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Braun2ClickListener implements View.OnClickListener {
final Scene3AniStartHandler parent;
	Braun2ClickListener(Scene3AniStartHandler o) {
parent=o;
	}

	public void onClick(View arg0) {
		if (parent.outer.braun_count == false) {
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(5);

			}
			parent.outer.szene7_braun1.setVisibility(View.VISIBLE);
			parent.outer.szene7_braun2.setVisibility(View.INVISIBLE);
			parent.outer.braun_count = true;
		}
	}
}
