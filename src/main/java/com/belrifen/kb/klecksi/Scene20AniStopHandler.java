/*
 * Tears Scene20 down on a message: deactivates myImages and recycles its bitmaps, stops every
 * sound effect and clears the animations on bg, textalarm, textbutton and the three nachher views,
 * which also drops the fill-after end state set by Scene20AniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene20AniStopHandler extends Handler {

	final Scene20Interface.Scene20 scene20;

	Scene20AniStopHandler(Scene20Interface.Scene20 scene20) {
		this.scene20 = scene20;
	}

	@Override
	public void handleMessage(Message msg) {

		scene20.myImages.setActive(false);
		scene20.bg.clearAnimation();
		scene20.textalarm.clearAnimation();
		scene20.textalarm.clearAnimation();
		scene20.textbutton.clearAnimation();
		scene20.myImages.recycleBitmaps();

		//Sound
		scene20.mSoundManager.stopAllSounds();
		
		scene20.szene20_erster_nachher.clearAnimation();
		scene20.szene20_zweiter_nachher.clearAnimation();
		scene20.szene20_dritter_nachher.clearAnimation();

	}

}
