/*
 * Handles a tap on szene1_malklecks1. It hides malklecks1 and its gesicht view and shows
 * malklecks2 and 3 with theirs; in the FULL variant it also shows malklecks4 to 6 with their _full
 * gesicht views. It then sets drawView's colour. Both branches change the views in the same way
 * and differ only in the sound: 11 on the first tap, 5 on later taps.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene10Malklecks1ClickListener implements View.OnClickListener {
	final Scene10AniStartHandler outer;
	
	Scene10Malklecks1ClickListener(final Scene10AniStartHandler outer) {
		
		this.outer = outer;
	}
	
	@Override
	public void onClick(View view) {
		
		
		// firstklecks is shared with the malklecks2 and malklecks3 listeners, which clear it too,
		// so only the first tap among these three plays sound 11.
		if (outer.scene.firstklecks) {
			if (outer.scene.soundOn) {
				outer.scene.mSoundManager.playSound(11);
			}	
			// Nothing in these listeners sets it back to true.
			outer.scene.firstklecks = false;
			outer.scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
			outer.scene.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE); 
			outer.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks3.setVisibility(View.VISIBLE);			
			outer.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
    		// Without FULL, malklecks4 to 6 keep whatever visibility they already had.
    		if (outer.scene.FULL) {
    			outer.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);			
    			outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
    		}
			
			
		}else {
			if (outer.scene.soundOn) {
				outer.scene.mSoundManager.playSound(5);
			}	
			outer.scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
			outer.scene.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE); 
			outer.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks3.setVisibility(View.VISIBLE);			
			outer.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			outer.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
    		if (outer.scene.FULL) {
    			outer.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);			
    			outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
    			outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
    		}
			
		}
		// This sits outside the if, so every tap sets the colour and the last tapped malklecks
		// decides it.
		outer.scene.drawView.setColor(132, 82, 235, 255);
	        	

	}
}
