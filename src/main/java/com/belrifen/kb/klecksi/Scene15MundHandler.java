package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler for scene 15
 * Changes the image of the mouth of hedwig
 */
class Scene15MundHandler extends Handler {

    final Scene15Interface.Scene15 scene;

    Scene15MundHandler(Scene15Interface.Scene15 scene) {
        this.scene = scene;
    }

    /**
     * Nothing is drawn while the image manager is inactive or the picture number is outside 1 to
     * 4, so the current mouth image stays as it is.
     */
    @Override
    public void handleMessage(Message msg) {
        //only while the image manager is active and the mouth picture number is between 1 and 4
        if (scene.myImages.isActive() && scene.currentPicMund <= 4 && scene.currentPicMund >= 1) {
            // The drawable is looked up by name, built from the base name plus the number, e.g.
            // base name + 3 gives the third mouth picture.
            int resID = scene.getResources().getIdentifier(scene.bildnameMund + scene.currentPicMund, "drawable", "com.belrifen.kb.klecksi");
            scene.szene1_klecksine_mund.setImageBitmap(scene.myImages.getBitmap(resID));
            Log.d(this.toString(), "Picture Changer wird ausgeführt und dieses Mundnbild wird angezeigt " + scene.bildnameMund + scene.currentPicMund);
        }
    }
}
