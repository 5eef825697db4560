/*
 * Tears scene 16 down when a message arrives. It marks the image manager inactive before recycling
 * its bitmaps, clears the view animations of the text items, each blob image and its containers,
 * and resets the eye and mouth run flags.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

// Stops the scene's animations and sounds and releases its bitmaps.
class Scene16AniStopHandler extends Handler {
	final Scene16Interface.Scene16 outer;

	Scene16AniStopHandler(final Scene16Interface.Scene16 outer) {
		this.outer = outer;
	}

	public void handleMessage(final Message message) {
		// The manager is switched off before its bitmaps are recycled a few lines below.
		this.outer.myImages.setActive(false);
		this.outer.bg.clearAnimation();
		this.outer.textalarm.clearAnimation();
		this.outer.textalarm.clearAnimation();
		this.outer.textbutton.clearAnimation();
		this.outer.myImages.recycleBitmaps();
		this.outer.mSoundManager.stopAllSounds();
		// Clearing each blob image and both containers removes the fill-after states the start
		// handler left on them.
		this.outer.szene1_klecksine0.clearAnimation();
		this.outer.szene1_klecksine1.clearAnimation();
		this.outer.szene1_klecksine2.clearAnimation();
		this.outer.szene1_klecksine3.clearAnimation();
		this.outer.szene1_klecksine4.clearAnimation();
		this.outer.szene1_klecksine5.clearAnimation();
		this.outer.szene1_klecksine6.clearAnimation();
		this.outer.szene1_klecksine7.clearAnimation();
		this.outer.klecksineConScroll.clearAnimation();
		this.outer.layerklecksine.clearAnimation();
		// Both run flags are reset here together with the view animations.
		this.outer.Augen_run = false;
		this.outer.Mund_run = false;
		// camera becomes true in the first-swipe handler right after it assigns gesamtBild and
		// starts the pan, so gesamtBild is cleared only once that swipe has happened.
		if (this.outer.camera)
			this.outer.gesamtBild.clearAnimation();
	}
}
