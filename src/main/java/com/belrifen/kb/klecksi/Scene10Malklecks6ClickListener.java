/*
 * Handles taps on szene1_malklecks6, following the malklecks5 listener with its own values. In
 * FULL mode it plays sound 10, hides malklecks6 and its _full gesicht, shows the other five
 * malklecks with theirs, and sets drawView's colour. Otherwise it runs a drueck-guarded action
 * that blocks taps for 2000 ms, pauses stimme when sprecherOn is set, and posts an empty message
 * to mHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;

class Scene10Malklecks6ClickListener implements View.OnClickListener {
	final Scene10AniStartHandler outer;
	private final Timer drueckTimer;
	
	Scene10Malklecks6ClickListener(
			final Scene10AniStartHandler outer, 
			final Timer timer) {
		
		this.outer = outer;
		this.drueckTimer = timer;
	}
	
	@Override
	public void onClick(View v) {
		
		if (outer.scene.FULL) {
			if (outer.scene.soundOn) {
				outer.scene.mSoundManager.playSound(10);
			}
			
			outer.scene.szene1_malklecks6.setVisibility(View.INVISIBLE);
			outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.INVISIBLE);
			
			outer.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks2.setVisibility(View.VISIBLE);			
			outer.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks5.setVisibility(View.VISIBLE);			
			outer.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);			
			outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			
			outer.scene.drawView.setColor(1, 200, 255, 255);  		
		}else {
			
			// A tap while drueck is false does nothing, for example within 2000 ms of a tap here
			// or on malklecks4 or malklecks5.
			if (outer.scene.drueck) {
				outer.scene.drueck = false;
				drueckTimer.schedule(new Scene10Malklecks6DrueckTask(this), 2000);
				if ((outer.scene.sprecherOn) && (outer.scene.stimme != null)) {
					outer.scene.stimme.pause();
				}
				outer.scene.mHandler.sendEmptyMessage(0);
			}
		}

	}
}
