/*
 * Shows one eye frame of the klecks when its message arrives. It looks the drawable up by a name
 * built at run time and does so only while the image store is active.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/*
  * Bildwechsel in Szene 3 (Augen)
  */
class Scene6AugenHandler extends Handler {
	final Scene6Interface.Scene6 scene;

	Scene6AugenHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Example: bildnameAugen "kleckse_klecks_augen" and currentPicAugen 2 give
		// "kleckse_klecks_augen2", looked up as a drawable in this package. A frame outside 1 to
		// 2, or an inactive store, leaves the image unchanged.
		if (scene.myImages.isActive() && scene.currentPicAugen <= 2 && scene.currentPicAugen >= 1) {
			scene.szene3_klecks_augen.setImageBitmap(scene.myImages.getBitmap(scene.getResources().getIdentifier(
					scene.bildnameAugen + scene.currentPicAugen, "drawable", "com.belrifen.kb.klecksi")));
			Log.d(toString(), "Picture Changer wird ausgeführt und dieses Augennbild wird angezeigt "
					+ scene.bildnameAugen + scene.currentPicAugen);
		}
	}
}
