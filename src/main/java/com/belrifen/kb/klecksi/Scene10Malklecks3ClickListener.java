/*
 * Counterpart of the malklecks1 and malklecks2 listeners for szene1_malklecks3. It hides
 * malklecks3 and its gesicht and shows malklecks1 and 2 with theirs. When FULL is set it adds
 * malklecks4 to 6 with their _full gesicht views, then sets drawView's colour. The first-tap
 * branch and the later-tap branch differ only in the sound: 11 against 7.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.widget.ImageView;

class Scene10Malklecks3ClickListener implements View.OnClickListener{

	final Scene10AniStartHandler clicks;

	Scene10Malklecks3ClickListener(Scene10AniStartHandler clicks){
		
		this.clicks = clicks;
		
	}
	
	@Override
	public void onClick(View arg0) {
		
		// This stays true only until one of the malklecks1, 2 or 3 listeners has handled a tap;
		// the malklecks4 to 6 listeners neither read nor clear it.
		if (clicks.scene.firstklecks){
			
			if (clicks.scene.soundOn) 
				clicks.scene.mSoundManager.playSound(11);
			
		// Cleared whether or not sound is on.
		clicks.scene.firstklecks=false;

		clicks.scene.szene1_malklecks3.setVisibility(ImageView.INVISIBLE);
		clicks.scene.szene1_malklecks3_gesicht.setVisibility(ImageView.INVISIBLE);
		clicks.scene.szene1_malklecks1.setVisibility(ImageView.VISIBLE);
		clicks.scene.szene1_malklecks2.setVisibility(ImageView.VISIBLE);
		clicks.scene.szene1_malklecks1_gesicht.setVisibility(ImageView.VISIBLE);
		clicks.scene.szene1_malklecks2_gesicht.setVisibility(ImageView.VISIBLE);

		// In the FULL variant these views are shown on every tap here, so a malklecks hidden
		// earlier by the malklecks4, 5 or 6 listener comes back.
		if(clicks.scene.FULL){
			clicks.scene.szene1_malklecks4.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks4_gesicht_full.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5_gesicht_full.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6_gesicht_full.setVisibility(ImageView.VISIBLE);
		}

		}
		else{

			if (clicks.scene.soundOn) 
				clicks.scene.mSoundManager.playSound(7);
		
			clicks.scene.szene1_malklecks3.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks3_gesicht.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks1.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks2.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks1_gesicht.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks2_gesicht.setVisibility(ImageView.VISIBLE);

			if(clicks.scene.FULL){
			clicks.scene.szene1_malklecks4.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks4_gesicht_full.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5_gesicht_full.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6_gesicht_full.setVisibility(ImageView.VISIBLE);
			}
		}
			
			// Set after either branch, whatever the flags.
			clicks.scene.drawView.setColor(5, 210, 0,255);

	}
	
}
