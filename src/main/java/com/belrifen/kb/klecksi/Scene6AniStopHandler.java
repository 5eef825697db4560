/*
 * Tears scene six down when its message arrives. It turns off the image store, clears animations,
 * recycles bitmaps and the draw view, stops effects and clears the eye and mouth run flags.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene6AniStopHandler extends Handler
{
	final Scene6Interface.Scene6 scene;

	Scene6AniStopHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		// The store is turned off first because Scene6AugenHandler checks isActive before fetching
		// a bitmap, so no eye image is requested after recycleBitmaps.
		this.scene.myImages.setActive(false);
		this.scene.bg.clearAnimation();
		this.scene.textalarm.clearAnimation();
		this.scene.textalarm.clearAnimation();
		this.scene.textbutton.clearAnimation();
		this.scene.myImages.recycleBitmaps();
		// A failure while recycling the draw view is swallowed so that teardown carries on.
		try {
			this.scene.drawView.recycle();
		}
		catch (Exception e) {}
		this.scene.mSoundManager.stopAllSounds();
		this.scene.Augen_run = false;
		this.scene.Mund_run = false;
		// The szene3 views and klecksine layers are created only in Scene6FirstSwipeHandler and
		// are null before that. The NPE is caught, but it skips the rest of that try block.
		try {
			this.scene.szene3_klecksine0.clearAnimation();
			this.scene.szene3_klecksine1.clearAnimation();
			this.scene.szene3_klecksine2.clearAnimation();
			this.scene.szene3_klecksine3.clearAnimation();
			this.scene.szene3_klecksine4.clearAnimation();
			this.scene.szene3_klecksine5.clearAnimation();
			this.scene.szene3_klecksine6.clearAnimation();
			this.scene.szene3_klecksine7.clearAnimation();
		}
		catch (Exception e) {}
		try {
			this.scene.klecksineConScroll.clearAnimation();
			this.scene.layerklecksine.clearAnimation();
		}
		catch (Exception e) {}
		// The blob containers are cleared outside any try block, so they must be non-null here.
		this.scene.malklecks1ConScroll.clearAnimation();
		this.scene.malklecks2ConScroll.clearAnimation();
		this.scene.malklecks3ConScroll.clearAnimation();
		this.scene.malklecks4ConScroll.clearAnimation();
		this.scene.malklecks5ConScroll.clearAnimation();
		this.scene.malklecks6ConScroll.clearAnimation();
	}
}
