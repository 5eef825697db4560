/*
 * Runs when the first swipe in the scene happens. It shows the animated text-alarm button, closes
 * the text drawer, swaps the narration to the second clip and puts the matching HTML text into the
 * text view. The new narration player gets one of two completion listeners, chosen by the current
 * auto-play setting, and the background is turned down to 0.3 while it speaks.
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
import android.widget.ImageView;
import android.widget.TextView;

class Scene7FirstSwipeHandler extends Handler {
    final Scene7Interface.Scene7 scene7;

    Scene7FirstSwipeHandler(final Scene7Interface.Scene7 scene) {
        super();
        this.scene7 = scene;
    }

    @Override
    public void handleMessage(final Message message) {
        Log.i(this.toString(), "FIRST SWIPE");
        this.scene7.textalarm = (ImageView)this.scene7.scene.findViewById(R.id.textalarm);
        this.scene7.textalarm.setBackgroundResource(R.anim.buttonbg);
        // setBackgroundResource has just inflated the animation resource, so the background can be
        // cast to AnimationDrawable. Starting it is posted to the view's queue instead of being
        // done inline.
        final AnimationDrawable animationDrawable = (AnimationDrawable)this.scene7.textalarm.getBackground();
        this.scene7.textalarm.post(new AnimStarter(animationDrawable));
        this.scene7.textalarm.setVisibility(View.VISIBLE);
        if (this.scene7.textDrawer.isOpened()) {
            this.scene7.textDrawer.close();
        }
        // The clip is replaced only if a narration player already exists; with none, no new
        // narration starts.
        if (this.scene7.stimme != null) {
            if (this.scene7.stimme.isPlaying()) {
                this.scene7.stimme.stop();
            }
            // The old player is released before the field is overwritten, which frees its native
            // resources.
            this.scene7.stimme.release();
            this.scene7.stimme = MediaPlayer.create(this.scene7.getActivity().getBaseContext(), R.raw.szene7a);
            this.scene7.stimme.setOnCompletionListener(new Scene7FirstSwipeSpeechListener(this));
            if (this.scene7.sprecherOn) {
                this.scene7.stimme.start();
            }
            if (this.scene7.inscene && this.scene7.hintergrund != null && this.scene7.sprecherOn) {
                this.scene7.hintergrund.setVolume(0.3f, 0.3f);
            }
            // With auto-play off, this second call replaces the speech listener, so the end of the
            // clip restores the volume instead of advancing the page. With auto-play on, the
            // speech listener stays and the page advances.
            if (this.scene7.stimme != null && !this.scene7.autoPlay) {
                this.scene7.stimme.setOnCompletionListener(new Scene7FirstSwipeVolumeListener(this));
            }
        }
        final TextView textszene1 = (TextView)this.scene7.getActivity().findViewById(R.id.text);
        // fromHtml turns the markup in the string resource into styled text for the view.
        final Spanned marked_upText = Html.fromHtml(this.scene7.getResources().getString(R.string.textSzene7a));
        textszene1.setText(marked_upText);
    }
}
