/*
 * Handles a tap on szene1_malklecks1: hides it and its gesicht view, shows malklecks2 and 3 with
 * their faces, and plays sound 6 if soundOn is set. In FULL mode it also shows views 4 to 6 with
 * their _full faces, and it finally sets the drawView colour.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene19Malklecks1ClickListener implements android.view.View.OnClickListener {
	final Scene19AniStartHandler owner;

	Scene19Malklecks1ClickListener(final Scene19AniStartHandler s) {
		owner = s;
	}

	@Override
	public void onClick(final View v) {
		owner.scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
		owner.scene.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE);
		owner.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
		owner.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
		owner.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
		owner.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
		if (owner.scene.soundOn == true) {
			owner.scene.mSoundManager.playSound(6);
		}

		// Without FULL, views 4 to 6 are left as they were, and this listener never changes their
		// _free faces.
		if (owner.scene.FULL == true) {
			owner.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
			owner.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
			owner.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
			owner.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
			owner.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
			owner.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
		}

		owner.scene.drawView.setColor(132, 82, 235, 255);
	}

}
