/*
 * Reacts to a tap on szene1_malklecks5 by hiding that view and its gesicht_full view, showing the
 * other five malklecks views with their gesicht views, changing the drawView colour and playing a
 * sound. All state is read and written on the scene reached through the Scene18AniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene18Malklecks5ClickListener implements View.OnClickListener {
	final Scene18AniStartHandler outer;

	Scene18Malklecks5ClickListener(Scene18AniStartHandler outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		// With FULL false the tap is ignored entirely, sound included.
		if (this.outer.scene.FULL) {
			this.outer.scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
			this.outer.scene.drawView.setColor(251, 191, 211, 255);
			// The sound is skipped when soundOn is false, but the visibility and colour changes
			// above still apply.
			if (this.outer.scene.soundOn)
				this.outer.scene.mSoundManager.playSound(10);
		}
	}
}
