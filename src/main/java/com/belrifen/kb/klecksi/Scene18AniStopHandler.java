package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

/**
 * Tears down scene 18 like scene 17 does, and also clears the six blob containers and the drawing
 * view.
 */
class Scene18AniStopHandler extends Handler {
	
	final Scene18Interface.Scene18 owner;
	
	Scene18AniStopHandler(Scene18Interface.Scene18 scene) {
		owner = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		
		//Löschen der Bilderinteraktion
		owner.myImages.setActive(false);
		//to prevent the animating stuff
		owner.bg.clearAnimation();
		owner.textalarm.clearAnimation();
		owner.textalarm.clearAnimation();
		owner.textbutton.clearAnimation();
		//Recycle the bitmaps, please check the child of the myImages
		owner.myImages.recycleBitmaps();
		//Stop all sounds loaded with the SoundManager
		owner.mSoundManager.stopAllSounds();
		owner.malklecks1ConScroll.clearAnimation();
		owner.malklecks2ConScroll.clearAnimation();
		owner.malklecks3ConScroll.clearAnimation();
		owner.malklecks4ConScroll.clearAnimation();
		owner.malklecks5ConScroll.clearAnimation();
		owner.malklecks6ConScroll.clearAnimation();
		// Recycling the drawing view comes last, and any exception from it is dropped, so the
		// earlier cleanup always completes.
		try{
		owner.drawView.recycle();
		}catch(Exception e){}
		
	}
}
