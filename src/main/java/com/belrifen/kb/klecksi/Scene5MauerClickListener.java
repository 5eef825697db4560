/*
 * Handles a tap on the wall. If the drueck lock is open, it closes the lock, schedules its
 * reopening on the given Timer and plays a sound when effects are on.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class Scene5MauerClickListener implements View.OnClickListener {
	
	final Scene5Interface.Scene5 scene;

	Scene5MauerClickListener(Scene5Interface.Scene5 scene, Timer drueckTimer) {
		this.scene = scene;
		this.drueckTimer = drueckTimer;
	}
private final Timer drueckTimer;


	public void onClick(View v) {
		
		// The sound is inside the lock check, so taps during the lockout stay silent.
		if (scene.drueck) {
			// Klicksperre, die der Timer nach 2,5 Sekunden wieder aufhebt
			scene.drueck = false;
			// The reopening runs on the Timer thread, not the UI thread.
			this.drueckTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					scene.drueck = true;
				}
			}, 2500L);
			if (scene.soundOn)
				scene.mSoundManager
						.playSound(4);
		}
	}
}
