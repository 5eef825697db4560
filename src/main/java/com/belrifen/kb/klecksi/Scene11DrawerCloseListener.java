/*
 * Reacts to the slide-out text drawer closing: it plays sound effect 3 when sound is on, then
 * resets the handle button's label to the slider text resource.
 */
package com.belrifen.kb.klecksi;

import android.widget.Button;
import android.widget.SlidingDrawer;

class Scene11DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final Scene11Interface.Scene11 scene;
    /**
     * Drawer handle whose label is restored each time the drawer closes.
     */
    private final Button drawerHandler;

    Scene11DrawerCloseListener(Scene11Interface.Scene11 scene, Button button) {
        this.scene = scene;
        this.drawerHandler = button;
    }

    @Override
    public void onDrawerClosed() {
        if (this.scene.soundOn) {
            this.scene.mSoundManager.playSound(3);
        }
        this.drawerHandler.setText(this.scene.getResources().getString(R.string.slider_text));
    }
}
