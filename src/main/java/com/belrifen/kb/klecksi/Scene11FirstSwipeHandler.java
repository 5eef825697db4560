/*
 * Prepares scene 11 when its first swipe message arrives. It shows and animates the text-alarm
 * image, closes an open text drawer, swaps the narrator player for the szene11a recording and
 * loads that part's scene text. The narrator player on the scene is stopped, released and
 * recreated in place, so the scene holds one MediaPlayer at a time. Its completion listener
 * depends on autoPlay: it either sends a page message through gHandler or restores the background
 * music volume.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class Scene11FirstSwipeHandler extends Handler {
    final Scene11Interface.Scene11 scene;

    Scene11FirstSwipeHandler(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i(toString(), "FIRST SWIPE");
        this.scene.textalarm = (ImageView) this.scene.scene.findViewById(R.id.textalarm);
        this.scene.textalarm.setBackgroundResource(R.anim.buttonbg);
        AnimationDrawable buttonBg = (AnimationDrawable) this.scene.textalarm.getBackground();
        // start is deferred through post, so it runs on a later turn of the UI thread's message
        // queue, after the new background has been set on the view.
        this.scene.textalarm.post(new AnimStarter(buttonBg));
        this.scene.textalarm.setVisibility(View.VISIBLE);
        if (this.scene.textDrawer.isOpened()) {
            this.scene.textDrawer.close();
        }
        // Speech is replaced only when an old player exists. If stimme is null, no narration is
        // created and only the alarm, drawer and text change.
        if (this.scene.stimme != null) {
            if (this.scene.stimme.isPlaying()) {
                this.scene.stimme.stop();
            }
            this.scene.stimme.release();
            this.scene.stimme = MediaPlayer.create(this.scene.getActivity().getBaseContext(), R.raw.szene11a);
            this.scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i(toString(), "Erster Text aus JETZT");
                    Log.i(toString(), "AutoPlay " + scene.autoPlay);
                    if (scene.autoPlay) {
                        Message msg = scene.gHandler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("direction", "RIGHT2LEFT");
                        msg.setData(b);
                        scene.gHandler.sendMessage(msg);
                    }
                }
            });
            if (this.scene.sprecherOn) {
                this.scene.stimme.start();
            }
            // The background music is ducked to 10% while the narrator speaks, and only when
            // speech actually started because sprecherOn is set.
            if (this.scene.inscene && this.scene.hintergrund != null && this.scene.sprecherOn) {
                this.scene.hintergrund.setVolume(0.1f, 0.1f);
            }
            // A MediaPlayer keeps a single completion listener. With auto-play off, this one
            // replaces the listener set above, so the end of speech only restores full background
            // volume and does not page on.
            if (this.scene.stimme != null && !this.scene.autoPlay) {
                this.scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (scene.inscene && scene.hintergrund != null) {
                            scene.hintergrund.setVolume(1.0f, 1.0f);
                        }
                    }
                });
            }
        }
        TextView textszene1 = (TextView) this.scene.getActivity().findViewById(R.id.text);
        textszene1.setText(Html.fromHtml(this.scene.getResources().getString(R.string.textSzene11a)));
    }
}
