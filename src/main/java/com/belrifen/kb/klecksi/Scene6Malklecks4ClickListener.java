/*
 * Reacts to a tap on blob 4 in one of two ways, chosen by scene.FULL. With FULL, it plays sound 8
 * when soundOn is set, hides blob 4 and its full face, shows all the other blobs and faces, and
 * passes 255, 0, 0, 255 to drawView.setColor. Without FULL, it reads the drueck flag on scene,
 * which the photo listener also uses.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;

/**
 * 4. Klecks: in der Fullversion normaler Farbklecks, sonst Sprecher-Aktion mit Sperrzeit
 */
class Scene6Malklecks4ClickListener implements View.OnClickListener {

	final Scene6AniStartHandler parent;
	/**
	 * Shared Timer that runs the delayed task scheduled on a tap outside FULL mode.
	 */
	private final Timer drueckTimer;

	Scene6Malklecks4ClickListener(final Scene6AniStartHandler parent, final Timer drueckTimer) {
		this.parent = parent;
		this.drueckTimer = drueckTimer;
	}

	@Override
	public void onClick(final View arg0) {
		if (parent.scene.FULL) { // in Fullversion: normales Draufdruecken
			if (parent.scene.soundOn) {
				parent.scene.mSoundManager.playSound(8);
			}
			parent.scene.szene1_malklecks4.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks4_gesicht_full.setVisibility(View.INVISIBLE);
			parent.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
			parent.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);

			parent.scene.drawView.setColor(255, 0, 0, 255);
		} else { // sonst: nur reagieren, wenn die Sperrzeit abgelaufen ist
			// drueck is cleared before the task is scheduled, so further taps within those 2000 ms
			// fall through without pausing stimme or sending another message.
			if (parent.scene.drueck) {
				parent.scene.drueck = false;

				drueckTimer.schedule(new DrueckTimerTask(this), 2000);

				// stimme is paused only when sprecherOn is true and the player is not null.
				if (parent.scene.sprecherOn && parent.scene.stimme != null) {
					parent.scene.stimme.pause();
				}

				// Sends an empty message with what = 0 to scene.mHandler; the handler decides what
				// follows.
				parent.scene.mHandler.sendEmptyMessage(0);
			}
		}
	}
}
