/*
 * Stops scene 15 when it is left: it deactivates myImages and recycles its bitmaps, stops all
 * sounds and clears the animations on the background, the button and every Klecksine view of the
 * crossfade chain, then sets Augen_run and Mund_run to false.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

/**
 * This handler is used to stop animations in the Scene
 *
 */
class Scene15AniStopHandler extends Handler {
	
	private final Scene15Interface.Scene15 scene;
	
	Scene15AniStopHandler(Scene15Interface.Scene15 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		scene.myImages.setActive(false);
		 scene.bg.clearAnimation();
		 scene.textalarm.clearAnimation();
		 
		 
		 scene.textalarm.clearAnimation();
		 scene.textbutton.clearAnimation();
		 
		 scene.myImages.recycleBitmaps();
		 
		 scene.mSoundManager.stopAllSounds();

         // Clearing all eight Klecksine views and their container stops both the floating movement
         // and any crossfade step that is running.
         scene.szene1_klecksine0.clearAnimation();
         scene.szene1_klecksine1.clearAnimation();
         scene.szene1_klecksine2.clearAnimation();
         
         scene.szene1_klecksine3.clearAnimation();
         scene.szene1_klecksine4.clearAnimation();
         scene.szene1_klecksine5.clearAnimation();
         scene.szene1_klecksine6.clearAnimation();
         scene.szene1_klecksine7.clearAnimation();
         
         scene.klecksineConScroll.clearAnimation();
         
         scene.layerklecksine.clearAnimation();
         
         scene.Augen_run = false;
         scene.Mund_run = false;
         
	}

}
