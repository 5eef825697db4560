/*
 * Handles Scene22's first swipe: it shows and blinks textalarm, closes the drawer, swaps the
 * narration to szene22a and sets the on-screen text to textSzene22a. The audio swap happens only
 * if a stimme player exists when the message arrives; the blinking hint and the text change happen
 * in every case.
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

class Scene22FirstSwipeHandler extends Handler {
final Scene22Interface.Scene22 scene22;

Scene22FirstSwipeHandler(Scene22Interface.Scene22 scene) {
	this.scene22 = scene;
}

public void handleMessage(Message msg) {
	Log.i(this.toString(), "FIRST SWIPE");
	// Textalarm einblenden
	this.scene22.textalarm = (ImageView) this.scene22.scene
			.findViewById(R.id.textalarm);
	// setBackgroundResource inflates R.anim.buttonbg as a frame animation, which is why the
	// background can be cast to AnimationDrawable.
	this.scene22.textalarm.setBackgroundResource(R.anim.buttonbg);
	// Get & Run ButtonBgAnimation
	AnimationDrawable buttonBg = (AnimationDrawable) this.scene22.textalarm
			.getBackground();
	this.scene22.textalarm.post(new AnimStarter(buttonBg));
	this.scene22.textalarm.setVisibility(View.VISIBLE);

	// Wenn die Schublade offen ist : schließen
	if (this.scene22.textDrawer.isOpened()) {
		this.scene22.textDrawer.close();
	}

	// Sound zur Szene starten - Versuch
	if (this.scene22.stimme != null) {
		if (this.scene22.stimme.isPlaying()) {
			this.scene22.stimme.stop();
		}
		// The old player is released, not reused, because a released MediaPlayer cannot be started
		// again; create returns a new, already prepared one.
		this.scene22.stimme.release();
		// Neustart
		this.scene22.stimme = MediaPlayer.create(this.scene22.getActivity()
				.getBaseContext(), R.raw.szene22a);
		this.scene22.stimme
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						Log.i(this.toString(), "Erster Text aus JETZT");
						Log.i(this.toString(), "AutoPlay "
								+ scene22.autoPlay);
						if (scene22.autoPlay) {
							Message msg = scene22.gHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putString("direction", "RIGHT2LEFT");
							msg.setData(b);
							scene22.gHandler.sendMessage(msg);
						}
					}
				});
		// With sprecherOn false the new clip is prepared but not started, and hintergrund keeps
		// its volume.
		if (this.scene22.sprecherOn) {
			this.scene22.stimme.start();
		}
		if (this.scene22.inscene) { // Lautstärke des
										// Hintergrundstücks
										// auf "0.1" setzen
			if (this.scene22.hintergrund!=null && this.scene22.sprecherOn) {
				this.scene22.hintergrund.setVolume(0.1f, 0.1f);
			}
		}
		// Only one completion listener is kept, so with autoPlay off this replaces the page-turn
		// listener and the clip's end restores hintergrund to 1.0; with autoPlay on the listener
		// above stays and queues RIGHT2LEFT.
		if (this.scene22.stimme != null && !this.scene22.autoPlay) {
			this.scene22.stimme
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							if (scene22.inscene) { // Lautstärke
														// des
														// Hintergrundstücks
														// auf
														// "1" setzen
								if (scene22.hintergrund!=null) {
									scene22.hintergrund
											.setVolume(1.0f,
													1.0f);
								}
							}
						}
					});
		}
	}

	// 3. change text
	final TextView textszene1 = (TextView) scene22.getActivity()
			.findViewById(R.id.text); // textfeld aus main layout
	// fromHtml applies the string's markup as styling before the text replaces whatever the view
	// showed.
	final Spanned marked_upText = Html.fromHtml(scene22.getResources()
			.getString(R.string.textSzene22a));
	textszene1.setText(marked_upText);
}
}
