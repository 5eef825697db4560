/*
 * On drawer open, plays effect sound 2 when sound is on, relabels the handle button with
 * slider_close, then stops the textalarm view's frame animation and hides the view.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

class Scene5DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    private final Button drawerHandler;
    final Scene5Interface.Scene5 scene;

    Scene5DrawerOpenListener(Scene5Interface.Scene5 scene, Button button) {
        this.scene = scene;
        this.drawerHandler = button;
    }

    public void onDrawerOpened() {
        if(this.scene.soundOn) {
            this.scene.mSoundManager.playSound(2);
        }

        this.drawerHandler.setText(this.scene.getResources().getString(R.string.slider_close));
        // The view is looked up again and stored on the scene; its background must be an
        // AnimationDrawable, as Scene5FirstSwipeHandler sets it, or the cast throws
        // ClassCastException.
        this.scene.textalarm = (ImageView)this.scene.getActivity().findViewById(R.id.textalarm);
        AnimationDrawable alarmAnimation = (AnimationDrawable)this.scene.textalarm.getBackground();
        alarmAnimation.stop();
        this.scene.textalarm.setVisibility(View.INVISIBLE);
    }
}
