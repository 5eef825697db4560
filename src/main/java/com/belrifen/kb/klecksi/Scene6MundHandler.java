/*
 * Redraws the mouth image view from a numbered drawable whenever a message arrives. The message
 * content is ignored, so only the scene's current frame number and its image-store activity flag
 * decide what is shown.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/*
  * Bildwechsel in Szene 3 (Mund)
  */
class Scene6MundHandler extends Handler {
	final Scene6Interface.Scene6 scene;

	Scene6MundHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Nothing changes for frames outside 1 to 3 or while the image store is inactive. The
		// drawable name is the base name with the frame number appended, so frame 2 resolves to
		// the base name followed by "2".
		if (scene.myImages.isActive() && scene.currentPicMund <= 3 && scene.currentPicMund >= 1) {
			scene.szene3_klecks_mund.setImageBitmap(scene.myImages.getBitmap(scene.getResources().getIdentifier(
					scene.bildnameMund + scene.currentPicMund, "drawable", "com.belrifen.kb.klecksi")));
			Log.d(toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt "
					+ scene.bildnameMund + scene.currentPicMund);
		}
	}
	
}
