/*
 * Handles a tap on paint blob 2. It hides blob 2 and its face and shows blobs 1 and 3 with their
 * faces. Only when scene.FULL is true does it also show blobs 4 to 6 with their full faces. Every
 * tap ends by passing 255, 217, 6, 255 to drawView.setColor. The firstklecks flag, shared with the
 * listeners for blobs 1 and 3, picks the sound: the first blob tapped plays sound 11 and clears
 * the flag, and later taps play sound 6.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene6Malklecks2ClickListener implements View.OnClickListener {
	
	final Scene6AniStartHandler parent;

	Scene6Malklecks2ClickListener(final Scene6AniStartHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final View arg0) {
		// Both branches set the same visibilities; they differ only in the sound and in clearing
		// firstklecks. So once any of blobs 1 to 3 has been tapped, a tap here plays sound 6.
		if (parent.scene.firstklecks) {
			if (parent.scene.soundOn) {
				parent.scene.mSoundManager.playSound(11);
			}
			parent.scene.firstklecks = false;

			parent.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			// Without FULL, blobs 4 to 6 and their faces are left unchanged.
			if (parent.scene.FULL) {
				parent.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
			}
		} else {
			if (parent.scene.soundOn) {
				parent.scene.mSoundManager.playSound(6);
			}
			parent.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			if (parent.scene.FULL) {
				parent.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
				parent.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
			}
		}
		// This runs after either branch, so every tap on blob 2 sets the same four values.
		parent.scene.drawView.setColor(255, 217, 6, 255);

	}

}
