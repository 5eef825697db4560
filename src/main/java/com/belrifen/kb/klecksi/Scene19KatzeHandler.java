/*
 * Message target that sets szene4_katze_schwanz to the bitmap for the current frame, taken from
 * the myImages cache.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

// Shows the current frame of the cat's tail animation
class Scene19KatzeHandler extends Handler {
	final Scene19Interface.Scene19 scene;

	Scene19KatzeHandler(final Scene19Interface.Scene19 s) {
		scene = s;
	}

	@Override
	public void handleMessage(final Message msg) {
		// The drawable name is bildnameKatze plus the frame number, e.g. szene4_katze_schwanz3 for
		// frame 3; frames outside 1 to 3, or an inactive myImages, leave the image unchanged.
		if (scene.myImages.isActive() && scene.currentPicKatze <= 3 && scene.currentPicKatze >= 1) {
			scene.szene4_katze_schwanz.setImageBitmap(scene.myImages
					.getBitmap(scene.getResources().getIdentifier(scene.bildnameKatze + scene.currentPicKatze, "drawable", "com.belrifen.kb.klecksi")));
			Log.d(toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt " + scene.bildnameKatze + scene.currentPicKatze);
		}
	}
}
