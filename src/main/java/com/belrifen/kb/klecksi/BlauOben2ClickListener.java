/*
 * Undoes the top-blue swap: only while blau_oben_count is false, it shows image one, hides image
 * two and sets the flag back to true.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class BlauOben2ClickListener implements View.OnClickListener {
final Scene3AniStartHandler parent;
	BlauOben2ClickListener(Scene3AniStartHandler o) {
parent=o;
	}

	public void onClick(View arg0) {
		if (parent.outer.blau_oben_count == false) {
			parent.outer.szene7_blau_oben1.setVisibility(View.VISIBLE);
			parent.outer.szene7_blau_oben2.setVisibility(View.INVISIBLE);
			parent.outer.blau_oben_count = true;
		}
	}
}
