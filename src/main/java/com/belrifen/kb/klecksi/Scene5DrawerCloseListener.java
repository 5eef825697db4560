/*
 * On drawer close, plays effect sound 3 when sound is enabled and resets the handle button's label
 * to the slider_text string; the button is supplied by the caller.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene5DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    private final Button drawerHandler;
    final Scene5Interface.Scene5 scene;

    Scene5DrawerCloseListener(Scene5Interface.Scene5 scene, Button button) {
        this.scene = scene;
        this.drawerHandler = button;
    }

    public void onDrawerClosed() {
        if(this.scene.soundOn) {
            this.scene.mSoundManager.playSound(3);
        }

        this.drawerHandler.setText(this.scene.getResources().getString(R.string.slider_text));
    }
}
