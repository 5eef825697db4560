/*
 * Closes the screenshot dialog it was given when the close view is tapped.
 */
package com.belrifen.kb.klecksi;

import android.app.Dialog;
import android.view.View;

class Scene5ScreenshotCloseListener implements View.OnClickListener {
    private final Dialog alert;
    final Scene5Interface.Scene5 scene;

    Scene5ScreenshotCloseListener(Scene5Interface.Scene5 scene, Dialog dialog) {
        this.scene = scene;
        this.alert = dialog;
    }

    public void onClick(View view) {
        // cancel(), not dismiss(), so a cancel listener set on the dialog also runs.
        this.alert.cancel();
    }
}
