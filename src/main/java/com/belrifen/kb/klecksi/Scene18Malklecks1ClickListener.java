package com.belrifen.kb.klecksi;

import android.view.View;

class Scene18Malklecks1ClickListener implements View.OnClickListener {
	final Scene18AniStartHandler outer;

	Scene18Malklecks1ClickListener(Scene18AniStartHandler paramClosure4) {
		this.outer = paramClosure4;
	}

	public void onClick(View paramView) {
		this.outer.scene.szene1_malklecks1.setVisibility(4);
		this.outer.scene.szene1_malklecks1_gesicht.setVisibility(4);
		this.outer.scene.szene1_malklecks2.setVisibility(0);
		this.outer.scene.szene1_malklecks3.setVisibility(0);
		this.outer.scene.szene1_malklecks2_gesicht.setVisibility(0);
		this.outer.scene.szene1_malklecks3_gesicht.setVisibility(0);
		if ((this.outer.scene.soundOn) && (this.outer.scene.maler1)) {
			this.outer.scene.mSoundManager.playSound(4);
			this.outer.scene.maler1 = false;
		} else if (this.outer.scene.soundOn) {
			this.outer.scene.mSoundManager.playSound(6);
		}
		if (this.outer.scene.FULL) {
			this.outer.scene.szene1_malklecks4.setVisibility(0);
			this.outer.scene.szene1_malklecks5.setVisibility(0);
			this.outer.scene.szene1_malklecks6.setVisibility(0);
			this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(0);
			this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(0);
			this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(0);
		}
		this.outer.scene.drawView.setColor(132, 82, 235, 255);
	}
}
