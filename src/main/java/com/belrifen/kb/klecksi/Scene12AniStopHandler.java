/*
 * Tears down scene 12 on a stop message. It deactivates the image source and clears the animations
 * on the background, the alarm and the text button. It also clears each of the eight blobs'
 * ConScroll container, layer and blob view, then recycles the bitmaps and stops all sound effects.
 * The narrator and background MediaPlayers are not touched here.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene12AniStopHandler extends Handler {

	final Scene12Interface.Scene12 scene12;
	
	Scene12AniStopHandler(Scene12Interface.Scene12 scene12) {
		super();
		this.scene12 = scene12;
	}
    @Override
    public void handleMessage(Message msg) {
		// Deactivation and every clearAnimation call run before recycleBitmaps in this sequence.
		scene12.myImages.setActive(false);					
		scene12.bg.clearAnimation();
		scene12.textalarm.clearAnimation();
		
		scene12.textalarm.clearAnimation();
		scene12.textbutton.clearAnimation();
		scene12.myImages.recycleBitmaps();		
		scene12.mSoundManager.stopAllSounds();	
		
		//Animation Klecks1 beenden
	    scene12.klecks1ConScroll.clearAnimation();
	    scene12.layerklecks1.clearAnimation();
	    scene12.szene12_klecks1.clearAnimation();
		
		//Animation Klecks2 beenden
	    scene12.klecks2ConScroll.clearAnimation();
	    scene12.layerklecks2.clearAnimation();
	    scene12.szene12_klecks2.clearAnimation();
		
		//Animation Klecks3 beenden
	    scene12.klecks3ConScroll.clearAnimation();
	    scene12.layerklecks3.clearAnimation();
	    scene12.szene12_klecks3.clearAnimation();
		
		//Animation Klecks4 beenden
	    scene12.klecks4ConScroll.clearAnimation();
	    scene12.layerklecks4.clearAnimation();
	    scene12.szene12_klecks4.clearAnimation();
		
		//Animation Klecks5 beenden
	    scene12.klecks5ConScroll.clearAnimation();
	    scene12.layerklecks5.clearAnimation();
	    scene12.szene12_klecks5.clearAnimation();
		
		//Animation Klecks6 beenden
	    scene12.klecks6ConScroll.clearAnimation();
	    scene12.layerklecks6.clearAnimation();
	    scene12.szene12_klecks6.clearAnimation();
		
		//Animation Klecks7 beenden
	    scene12.klecks7ConScroll.clearAnimation();
	    scene12.layerklecks7.clearAnimation();
	    scene12.szene12_klecks7.clearAnimation();
		
		//Animation Klecks8 beenden
	    scene12.klecks8ConScroll.clearAnimation();
	    scene12.layerklecks8.clearAnimation();
	    scene12.szene12_klecks8.clearAnimation();
    }
}
