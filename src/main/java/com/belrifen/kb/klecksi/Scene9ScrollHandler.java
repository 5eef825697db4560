/*
 * Steps scene 9's background scroll: each message moves bg by -4 in y and counts the step. The
 * 212th message, 848 pixels in, stops the scroller thread as Scene9AniStopHandler does.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene9ScrollHandler extends Handler {
	final Scene9Interface.Scene9 scene9;

	Scene9ScrollHandler(Scene9Interface.Scene9 scene9) {
		super();
		this.scene9 = scene9;
	}

	public void handleMessage(Message msg) {
		scene9.bg.scrollBy(0, -4);
		scene9.scrolled++;
		if (scene9.scrolled == 212) {
			if (scene9.scroller != null) {
				scene9.bg.scrollBy(0, 0);
				Thread mori = scene9.scroller;
				scene9.scroller = null;
				mori.interrupt();
			}
		}
	}
}
