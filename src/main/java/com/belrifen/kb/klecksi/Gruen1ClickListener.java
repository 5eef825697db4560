/*
 * Swaps the first green image for the second when gruen_count is true, then clears the flag, with
 * no sound played.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Gruen1ClickListener implements View.OnClickListener {
	final Scene3AniStartHandler parent;

	Gruen1ClickListener(Scene3AniStartHandler o) {
		parent = o;
	}

	public void onClick(View arg0) {
		// Once false, only Gruen2ClickListener can flip it back.
		if (parent.outer.gruen_count) {
			parent.outer.szene7_gruen1.setVisibility(View.INVISIBLE);
			parent.outer.szene7_gruen2.setVisibility(View.VISIBLE);
			parent.outer.gruen_count = false;
		}
	}
}
