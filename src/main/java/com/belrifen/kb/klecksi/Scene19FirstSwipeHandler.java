/*
 * Handles the first page swipe in scene 19. It rebinds the pageRight button, shows the animated
 * textalarm view, closes the text drawer, swaps stimme for the szene19a recording and shows the
 * textSzene19a text. The new pageRight listener and both completion listeners reach the scene
 * through this handler's owner field.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class Scene19FirstSwipeHandler extends Handler {
    final Scene19Interface.Scene19 owner;

    Scene19FirstSwipeHandler(Scene19Interface.Scene19 scene19) {
        owner = scene19;
    }

    public void handleMessage(Message msg) {
        Log.i(toString(), "FIRST SWIPE");
        ((Button) owner.scene.findViewById(R.id.pageRight)).setOnClickListener(new Scene19FirstSwipePageRightListener(this));
        owner.textalarm = (ImageView) owner.scene.findViewById(R.id.textalarm);
        owner.textalarm.setBackgroundResource(R.anim.buttonbg);
        AnimationDrawable buttonAnimation = (AnimationDrawable) owner.textalarm.getBackground();
        // Starting the animation is posted to textalarm's message queue instead of being called
        // directly.
        owner.textalarm.post(new AnimStarter(buttonAnimation));
        owner.textalarm.setVisibility(View.VISIBLE);
        if (owner.textDrawer.isOpened()) {
            owner.textDrawer.close();
        }
        if (owner.stimme != null) {
            if (owner.stimme.isPlaying()) {
                owner.stimme.stop();
            }
            // The old player is released before it is replaced, so the previous stimme object must
            // not be used afterwards.
            owner.stimme.release();
            owner.stimme = MediaPlayer.create(owner.getActivity().getBaseContext(), R.raw.szene19a);
            // This listener is replaced further down when autoPlay is off, so the automatic page
            // turn stays attached only in autoPlay mode, and then nothing restores the hintergrund
            // volume.
            owner.stimme.setOnCompletionListener(new Scene19FirstSwipeSpeechListener(this));
            if (owner.sprecherOn) {
                owner.stimme.start();
            }
            if (owner.inscene && owner.hintergrund != null && owner.sprecherOn) {
                owner.hintergrund.setVolume(0.1f, 0.1f);
            }
            if (owner.stimme != null && !owner.autoPlay) {
                owner.stimme.setOnCompletionListener(new Scene19FirstSwipeVolumeListener(this));
            }
        }
        TextView textszene1 = (TextView) owner.getActivity().findViewById(R.id.text);
        Spanned markedUpText = Html.fromHtml(owner.getResources().getString(R.string.textSzene19a));
        textszene1.setText(markedUpText);
    }
}
