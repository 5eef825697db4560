/*
 * On any message, deactivates myImages, clears the animations on bg, textalarm and textbutton,
 * recycles the image bitmaps and stops all sound-manager sounds.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene3AniStopHandler extends Handler {
final Scene3Interface.Scene3 outer;
	Scene3AniStopHandler(Scene3Interface.Scene3 scene) {

		outer=scene;
	}

	@Override
	public void handleMessage(Message msg) {

outer.myImages.setActive(false);
		outer.bg.clearAnimation();
		outer.textalarm.clearAnimation();
		outer.textalarm.clearAnimation();
		outer.textbutton.clearAnimation();
outer.myImages.recycleBitmaps();
outer.mSoundManager.stopAllSounds();
	}
}
