/*
 * Handles a tap on blob 5. With scene.FULL set, it plays sound 9 if soundOn is true, hides blob 5
 * and its full face, shows blobs 1 to 4 and 6 with their faces, and passes 251, 191, 211, 255 to
 * drawView.setColor. Without FULL, a tap counts only while scene.drueck is true. It clears the
 * flag and schedules a Scene6Malklecks5DrueckTask on the shared Timer to set it back after 2000
 * ms. It then pauses stimme when sprecherOn is set and stimme exists, and sends an empty message 0
 * to scene.mHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;

class Scene6Malklecks5ClickListener implements View.OnClickListener
{
	final Scene6AniStartHandler outer;
	private final Timer drueckTimer;

	Scene6Malklecks5ClickListener(final Scene6AniStartHandler outer, final Timer timer) {
		this.outer = outer;
		this.drueckTimer = timer;
	}

	@Override
	public void onClick(final View view) {
		if (this.outer.scene.FULL) {
			if (this.outer.scene.soundOn) {
				this.outer.scene.mSoundManager.playSound(9);
			}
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
		}
		else if (this.outer.scene.drueck) {
			// The flag is cleared before scheduling, so taps in the next 2 seconds, on this blob
			// or any other listener reading scene.drueck, are ignored.
			this.outer.scene.drueck = false;
			this.drueckTimer.schedule(new Scene6Malklecks5DrueckTask(this), 2000L);
			if (this.outer.scene.sprecherOn && this.outer.scene.stimme != null) {
				this.outer.scene.stimme.pause();
			}
			this.outer.scene.mHandler.sendEmptyMessage(0);
		}
	}
}
