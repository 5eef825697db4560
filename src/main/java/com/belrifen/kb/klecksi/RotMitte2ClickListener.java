/*
 * Undoes the middle-red swap: only while rot_mitte_count is false, it shows image one, hides image
 * two and sets the flag true.
 */
package com.belrifen.kb.klecksi;

import android.util.Log;
import android.view.View;

class RotMitte2ClickListener implements View.OnClickListener {
final Scene3AniStartHandler parent;
	RotMitte2ClickListener(Scene3AniStartHandler o) {
parent=o;
	}

	public void onClick(View arg0) {
		// Logged before the check, so ignored clicks still leave a trace.
		Log.d(this.toString(), "rot_mitte2 wurde gedrueckt "
				+ parent.outer.rot_mitte_count);
		if (parent.outer.rot_mitte_count == false) {
			parent.outer.szene7_rot_mitte1.setVisibility(View.VISIBLE);
			parent.outer.szene7_rot_mitte2.setVisibility(View.INVISIBLE);
			parent.outer.rot_mitte_count = true;
			// Sound 4 plays only after the flag is already true, and only if soundOn is set.
			if (parent.outer.soundOn) {
				parent.outer.mSoundManager.playSound(4);

			}
			Log.d(this.toString(), "neuer counter ist nun "
					+ parent.outer.rot_mitte_count);
		}
	}
}
