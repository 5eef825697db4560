/*
 * Tears scene 9 down when its message arrives. It marks the image set inactive and clears the
 * animations of the background, the text buttons and the Klecksine views. It then recycles the
 * image bitmaps, stops all sounds and ends the scroller thread if one runs.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene9AniStopHandler extends Handler {
	final Scene9Interface.Scene9 scene9;

	Scene9AniStopHandler(Scene9Interface.Scene9 scene9) {
		super();
		this.scene9 = scene9;
	}

	public void handleMessage(Message msg) {
		scene9.myImages.setActive(false);
		scene9.bg.clearAnimation();
		scene9.textalarm.clearAnimation();
		scene9.textalarm.clearAnimation();
		scene9.textbutton.clearAnimation();
		scene9.myImages.recycleBitmaps();

		scene9.mSoundManager.stopAllSounds();
		// The thread is read into a local and the shared field cleared before the interrupt, so
		// Scene9ScrollHandler's null check finds no thread to stop a second time.
		if (scene9.scroller != null) {
			scene9.bg.scrollBy(0, 0);
			Thread mori = scene9.scroller;
			scene9.scroller = null;
			mori.interrupt();
		}

		scene9.szene3_klecksine0.clearAnimation();
		scene9.szene3_klecksine1.clearAnimation();
		scene9.szene3_klecksine2.clearAnimation();
		scene9.szene3_klecksine3.clearAnimation();
		scene9.szene3_klecksine4.clearAnimation();
		scene9.szene3_klecksine5.clearAnimation();
		scene9.szene3_klecksine6.clearAnimation();
		scene9.szene3_klecksine7.clearAnimation();
		scene9.klecksineConScroll.clearAnimation();
		scene9.layerklecksine.clearAnimation();
	}
}
