/*
 * Sets up the first text page of scene 17 when a message arrives. It shows the text alarm with its
 * frame animation, closes the text drawer if it is open, and swaps the narration player to the
 * szene17a recording. It then puts the HTML text textSzene17a into the activity's text view. Two
 * completion listeners are set in turn, and only the last one set stays on the player. In
 * auto-play the first one stays and sends gHandler a RIGHT2LEFT page message. Otherwise the second
 * one replaces it and restores the background volume.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class Scene17FirstSwipeHandler extends Handler {
    final Scene17Interface.Scene17 scene17;

    Scene17FirstSwipeHandler(Scene17Interface.Scene17 scene17) {
        this.scene17 = scene17;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i(toString(), "FIRST SWIPE");
        this.scene17.textalarm = (ImageView) this.scene17.scene.findViewById(R.id.textalarm);
        this.scene17.textalarm.setBackgroundResource(R.anim.buttonbg);
        // The cast holds because setBackgroundResource just above loaded the buttonbg animation
        // resource into the background.
        AnimationDrawable buttonbg = (AnimationDrawable) this.scene17.textalarm.getBackground();

        // The animation is not started here: AnimStarter gets the drawable and is posted to the
        // view's queue, so it runs on a later pass of the UI thread.
        this.scene17.textalarm.post(new AnimStarter(buttonbg));
        this.scene17.textalarm.setVisibility(View.VISIBLE);
        if (this.scene17.textDrawer.isOpened()) {
            this.scene17.textDrawer.close();
        }
        // The audio is changed only when a player already exists. When stimme is null these steps
        // are skipped and only the text further down is updated.
        if (this.scene17.stimme != null) {
            if (this.scene17.stimme.isPlaying()) {
                this.scene17.stimme.stop();
            }
            // The old player is stopped if it is playing, then released before the field takes the
            // new one, so its resources are freed first.
            this.scene17.stimme.release();
            this.scene17.stimme = MediaPlayer.create(this.scene17.getActivity().getBaseContext(), R.raw.szene17a);
            this.scene17.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                    Log.i(toString(), "Erster Text aus JETZT");
                    Log.i(toString(), "AutoPlay " + scene17.autoPlay);
                    if (scene17.autoPlay) {
                        Message msg = scene17.gHandler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("direction", "RIGHT2LEFT");
                        msg.setData(b);
                        scene17.gHandler.sendMessage(msg);
                    }
                }
            });
            // The listener is attached either way, but the recording starts only when narration is
            // on.
            if (this.scene17.sprecherOn) {
                this.scene17.stimme.start();
            }
            // While the narration plays in the scene, the background drops to 20 percent on both
            // channels.
            if (this.scene17.inscene && this.scene17.hintergrund != null && this.scene17.sprecherOn) {
                this.scene17.hintergrund.setVolume(0.2f, 0.2f);
            }
            // This replaces the listener set above. Its completion only restores full background
            // volume and sends no page message.
            if (this.scene17.stimme != null && !this.scene17.autoPlay) {
                this.scene17.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer arg0) {
                        if (scene17.inscene && scene17.hintergrund != null) {
                            scene17.hintergrund.setVolume(1.0f, 1.0f);
                        }
                    }
                });
            }
        }
        // The HTML markup in the string resource becomes styled text before it is shown.
        TextView textszene1 = (TextView) this.scene17.getActivity().findViewById(R.id.text);
        Spanned marked_upText = Html.fromHtml(this.scene17.getResources().getString(R.string.textSzene17a));
        textszene1.setText(marked_upText);
    }
}
