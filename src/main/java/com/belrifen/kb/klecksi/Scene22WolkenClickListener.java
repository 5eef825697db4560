/*
 * Handles taps on the scene 22 cloud. While scene22.drueck allows it, a tap scales wolkenConScroll
 * and may play sound 5. It then locks out further taps for one second.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;

import java.util.Timer;

class Scene22WolkenClickListener implements OnClickListener {
	final Scene22AniStartHandler parent;
	private final Animation klick_scale;
	private final Timer drueckTimer;

	Scene22WolkenClickListener(Scene22AniStartHandler parent, Animation klick_scale, Timer drueckTimer) {
		this.parent = parent;
		this.klick_scale = klick_scale;
		this.drueckTimer = drueckTimer;
	}

	@Override
	public void onClick(View arg0) {

		// Und die Zeit (Klicking Frequency) Wolke zu klicken und
		// Klecksi
		// zu klicken abgelaufen ist
		if (parent.scene22.drueck) {
			// Animation starten
			parent.scene22.wolkenConScroll.startAnimation(klick_scale);
			// Sound spielen
			if (parent.scene22.soundOn) {
				parent.scene22.mSoundManager.playSound(5);
			}
			// Taps in the next 1000 ms skip this block until the scheduled task, running on the
			// Timer's thread, sets drueck again.
			parent.scene22.drueck = false;
			drueckTimer.schedule(new Scene22WolkenDrueckTask(this), 1000L);
		}
		// This runs for ignored taps too, and each time it replaces the earlier listener on the
		// shared animation.
		klick_scale.setAnimationListener(new Scene22WolkenScaleListener(this));
	}
}
