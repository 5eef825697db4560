/*
 * Tears down scene 14 when it is left: it deactivates myImages and recycles its bitmaps, stops all
 * sounds of mSoundManager and clears the view animations, including the camera pan on gesamtBild
 * that Scene14FirstSwipeHandler starts and marks through camera.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

/**
 * Handler, der beim Verlassen der Szene Animationen, Bilder und Sounds aufraeumt.
 */
class Scene14AniStopHandler extends Handler {
	final Scene14Interface.Scene14 scene;
  Scene14AniStopHandler( Scene14Interface.Scene14 scene ) {
    super();
    this.scene = scene;
  }
    
    @Override
    public void handleMessage( Message msg ) {
    	
      scene.myImages.setActive( false );
      scene.bg.clearAnimation();
      scene.textalarm.clearAnimation();
      scene.textalarm.clearAnimation();
      scene.textbutton.clearAnimation();
      scene.myImages.recycleBitmaps();
      scene.mSoundManager.stopAllSounds();
      scene.szene14_ballon.clearAnimation();       
      scene.notenConScroll.clearAnimation();       
      scene.szene14_ballon.clearAnimation();     
      if (scene.camera) { scene.gesamtBild.clearAnimation(); }

    }
};
