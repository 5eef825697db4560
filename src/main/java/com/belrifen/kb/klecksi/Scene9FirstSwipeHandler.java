/*
 * Runs scene 9's first-swipe step. It shows the alarm-text view with its looping frame animation
 * and closes the text drawer. It swaps the narration player for the szene9a clip, turns the
 * background music down while the narrator speaks, and puts the page's permanent text into the
 * activity's text view. With autoplay the narration's end sends a RIGHT2LEFT message to gHandler,
 * the same message a page-right click sends; otherwise the end restores the background volume.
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

class Scene9FirstSwipeHandler extends Handler {
	final Scene9Interface.Scene9 scene9;

	Scene9FirstSwipeHandler(Scene9Interface.Scene9 scene9) {
		super();
		this.scene9 = scene9;
	}

	public void handleMessage(Message msg) {
		Log.i(toString(), "FIRST SWIPE");
		scene9.textalarm = (ImageView) scene9.scene.findViewById(R.id.textalarm);
		scene9.textalarm.setBackgroundResource(R.anim.buttonbg);

		// Get the background, which has been compiled to an AnimationDrawable
		// object.
		AnimationDrawable buttonBg = (AnimationDrawable) scene9.textalarm.getBackground();

		// Start the animation (looped playback by default).
		scene9.textalarm.post(new AnimStarter(buttonBg));
		scene9.textalarm.setVisibility(View.VISIBLE);
		if (scene9.textDrawer.isOpened()) {
			scene9.textDrawer.close();
		}
		if (scene9.stimme != null) {
			if (scene9.stimme.isPlaying()) {
				scene9.stimme.stop();
			}
			// The old player is stopped if it plays, then released before the szene9a player
			// replaces it; when stimme is null nothing is replaced and this part has no narration.
			scene9.stimme.release();
			scene9.stimme = MediaPlayer.create(scene9.getActivity().getBaseContext(), R.raw.szene9a);
			scene9.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					Log.i(toString(), "Erster Text aus JETZT");
					Log.i(toString(), "AutoPlay " + scene9.autoPlay);
					if (scene9.autoPlay) {
						Message msg = scene9.gHandler.obtainMessage();
						Bundle b = new Bundle();
						b.putString("direction", "RIGHT2LEFT");
						msg.setData(b);
						scene9.gHandler.sendMessage(msg);
					}
				}
			});
			if (scene9.sprecherOn) {
				scene9.stimme.start();
			}
			// The background drops to 30% volume only while the scene is shown and the narrator is
			// on.
			if (scene9.inscene) {
				if (scene9.hintergrund != null) {
					if (scene9.sprecherOn) {
						scene9.hintergrund.setVolume(0.3f, 0.3f);
					}
				}
			}
			// A MediaPlayer keeps a single completion listener, so without autoplay this one
			// replaces the page-turning listener and the narration's end only restores full
			// background volume.
			if (scene9.stimme != null && !scene9.autoPlay) {
				scene9.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						if (scene9.inscene) {
							if (scene9.hintergrund != null) {
								scene9.hintergrund.setVolume(1f, 1f);
							}
						}
					}

				});
			}
		}

		// permanenter text auf dieser szene hinzufügen
		final TextView textszene1 = (TextView) scene9.getActivity().findViewById(R.id.text);
		// Html.fromHtml turns the markup in the string resource into styled text.
		Spanned marked_upText = Html.fromHtml(scene9.getResources().getString(R.string.textSzene9a));
		textszene1.setText(marked_upText);
	}
}
