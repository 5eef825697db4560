/*
 * On any message, stops the scene's animations and media: deactivates myImages, recycles its
 * bitmaps, stops all sounds, removes the click listener of szene3_klecksine0 and clears Mund_run
 * and Augen_run. Then it runs three passes over the same ten views (clear animation, hide, drop
 * background), so a view added to the scene belongs in all three passes.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class Scene4AniStopHandler extends Handler {

	Scene4Interface.Scene4 scene;

	Scene4AniStopHandler(Scene4Interface.Scene4 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		// alle Animationen beenden
		
		scene.myImages.setActive(false);

		// Clears animations on the page-level views before the bitmaps are recycled.
		scene.bg.clearAnimation();

		scene.textalarm.clearAnimation();
		scene.textalarm.clearAnimation();
		scene.textbutton.clearAnimation();

		// Alle Drawables loeschen
		scene.myImages.recycleBitmaps();

		// Stops every sound started through the sound manager, including click sounds still
		// playing.
		scene.mSoundManager.stopAllSounds();
		
		//aktionen beenden
		scene.szene3_klecksine0.setOnClickListener(null);
	
		// Augen-Mund nicht mehr aktiv
		scene.Mund_run = false;
		// Both flags are cleared together on stop.
		scene.Augen_run = false;
		
		// Animationen loeschen
		scene.klecksineConScroll.clearAnimation();
		// clearAnimation removes each view's current animation, including a held fill-after end
		// state, before the view is hidden.
		scene.layerklecksine.clearAnimation();
		scene.szene3_klecksine0.clearAnimation();
		scene.szene3_klecksine1.clearAnimation();
		scene.szene3_klecksine2.clearAnimation();
		scene.szene3_klecksine3.clearAnimation();
		scene.szene3_klecksine4.clearAnimation();
		scene.szene3_klecksine5.clearAnimation();
		scene.szene3_klecksine6.clearAnimation();
		scene.szene3_klecksine7.clearAnimation();

		// INVISIBLE hides the views but keeps their layout space.
		scene.klecksineConScroll.setVisibility(View.INVISIBLE);
		scene.layerklecksine.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine0.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine1.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine2.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine3.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine4.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine5.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine6.setVisibility(View.INVISIBLE);
		scene.szene3_klecksine7.setVisibility(View.INVISIBLE);
		
		// Drops each view's background reference, after the image bitmaps were recycled above.
		scene.szene3_klecksine0.setBackgroundDrawable(null);
		scene.szene3_klecksine1.setBackgroundDrawable(null);
		scene.szene3_klecksine2.setBackgroundDrawable(null);
		scene.szene3_klecksine3.setBackgroundDrawable(null);
		scene.szene3_klecksine4.setBackgroundDrawable(null);
		scene.szene3_klecksine5.setBackgroundDrawable(null);
		scene.szene3_klecksine6.setBackgroundDrawable(null);
		scene.szene3_klecksine7.setBackgroundDrawable(null);
	
	}

};
