/*
 * Stops Scene22 on a message: deactivates myImages, clears the bg, textalarm and textbutton
 * animations, recycles the bitmaps, stops all sound effects and finally clears the two
 * scroll-container animations begun by Scene22AniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene22AniStopHandler extends Handler {
final Scene22Interface.Scene22 scene22;

Scene22AniStopHandler(Scene22Interface.Scene22 scene) {
	this.scene22 = scene;
}

public void handleMessage(Message msg) {

	// Timer stoppen
	this.scene22.myImages.setActive(false);
	// Animationen stoppen
	this.scene22.bg.clearAnimation();
	this.scene22.textalarm.clearAnimation();

	this.scene22.textalarm.clearAnimation();
	this.scene22.textbutton.clearAnimation();
	// Bilder räumen
	this.scene22.myImages.recycleBitmaps();
	// Sound stoppen und killen
	this.scene22.mSoundManager.stopAllSounds();

	this.scene22.wolkenConScroll.clearAnimation();
	this.scene22.klecksineConScroll.clearAnimation();
}
}
