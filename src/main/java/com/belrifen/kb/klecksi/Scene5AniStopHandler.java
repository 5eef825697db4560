/*
 * Tears scene 5 down when a message arrives. It deactivates and recycles the image store, clears
 * running view animations, recycles the drawing view and stops all effect sounds.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene5AniStopHandler extends Handler {
	final Scene5Interface.Scene5 scene;

	Scene5AniStopHandler(Scene5Interface.Scene5 scene) {
		this.scene = scene;
	}

	public void handleMessage(Message msg) {
		this.scene.myImages.setActive(false);
		this.scene.bg.clearAnimation();
		this.scene.textalarm.clearAnimation();
		this.scene.textalarm.clearAnimation();
		this.scene.textbutton.clearAnimation();

		this.scene.myImages.recycleBitmaps();
		try {
			this.scene.drawView.recycle();
		} catch (Exception e) {
		}
		this.scene.mSoundManager.stopAllSounds();
		// Among these classes, the blot containers and layers are assigned only in
		// Scene5FirstSwipeHandler. Each group has its own try, so an exception skips the rest of
		// that group but still lets the next group run.
		try {
			this.scene.malklecks1ConScroll.clearAnimation();
			this.scene.malklecks2ConScroll.clearAnimation();
			this.scene.malklecks3ConScroll.clearAnimation();
			this.scene.malklecks4ConScroll.clearAnimation();
			this.scene.malklecks5ConScroll.clearAnimation();
			this.scene.malklecks6ConScroll.clearAnimation();
		} catch (Exception e) {
		}
		try {
			this.scene.klecks1ConScroll.clearAnimation();
			this.scene.layerklecks1.clearAnimation();
			this.scene.klecks2ConScroll.clearAnimation();
			this.scene.layerklecks2.clearAnimation();
			this.scene.klecks3ConScroll.clearAnimation();
			this.scene.layerklecks3.clearAnimation();
		} catch (Exception e) {
		}
	}
}
