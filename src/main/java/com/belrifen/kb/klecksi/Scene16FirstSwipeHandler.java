/*
 * Reacts to the first swipe in scene 16. It puts a frame animation behind the textalarm view,
 * closes the text drawer, swaps the voice for the second recording and the text for its second
 * part, and starts a pan of the whole image. The new voice's completion listener depends on
 * autoPlay at this moment. With auto play on, it sends a RIGHT2LEFT message to gHandler. Otherwise
 * it is replaced by a listener that only restores the background volume. Setting camera at the end
 * lets the stop handler clear the pan.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Handles the first swipe: switches to the second voice track and text and starts the camera animation.
class Scene16FirstSwipeHandler extends Handler {
	final Scene16Interface.Scene16 outer;

	Scene16FirstSwipeHandler(final Scene16Interface.Scene16 outer) {
		this.outer = outer;
	}

	public void handleMessage(final Message message) {
		Log.i(toString(), "FIRST SWIPE");
		(this.outer.textalarm = (ImageView) this.outer.scene
				.findViewById(R.id.textalarm))
				.setBackgroundResource(R.anim.buttonbg);
		final AnimationDrawable animationDrawable = (AnimationDrawable) this.outer.textalarm
				.getBackground();
		// Starting the frame animation is deferred by posting it to the view's message queue;
		// AnimStarter is given the drawable to start.
		this.outer.textalarm.post(new AnimStarter(animationDrawable));
		this.outer.textalarm.setVisibility(View.VISIBLE);
		if (this.outer.textDrawer.isOpened()) {
			this.outer.textDrawer.close();
		}
		// The recording is swapped only if a voice player exists; with stimme null, only the text
		// and the pan change.
		if (this.outer.stimme != null) {
			if (this.outer.stimme.isPlaying()) {
				this.outer.stimme.stop();
			}
			// The old player is stopped if playing and then released before the reference is
			// overwritten, so its native resources are freed.
			this.outer.stimme.release();
			(this.outer.stimme = MediaPlayer.create(this.outer.getActivity()
					.getBaseContext(), R.raw.szene16b))
					.setOnCompletionListener(
							new MediaPlayer.OnCompletionListener() {
								public void onCompletion(final MediaPlayer mediaPlayer) {
									Log.i(toString(), "Erster Text aus JETZT");
									Log.i(toString(),
											"AutoPlay " + outer.autoPlay);
									if (outer.autoPlay == true) {
										final Message obtainMessage = outer.gHandler
												.obtainMessage();
										final Bundle bundle = new Bundle();
										bundle.putString("direction", "RIGHT2LEFT");
										obtainMessage.setData(bundle);
										outer.gHandler.sendMessage(obtainMessage);
									}
								}
							});
			// The new recording plays only when the voice switch is on; otherwise it stays loaded,
			// and the voice handler's ON branch can start it later.
			if (this.outer.sprecherOn) {
				this.outer.stimme.start();
			}
			if (this.outer.inscene && this.outer.hintergrund != null
					&& this.outer.sprecherOn) {
				this.outer.hintergrund.setVolume(0.3f, 0.3f);
			}
			// A MediaPlayer holds one completion listener, so with autoPlay false this listener
			// replaces the page-turning one set above; with auto play on, that one stays.
			if (this.outer.stimme != null && this.outer.autoPlay != true) {
				// Without autoplay, restore the background volume once the voice ends.
				this.outer.stimme
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(final MediaPlayer mediaPlayer) {
								if (outer.inscene && outer.hintergrund != null) {
									outer.hintergrund.setVolume(1.0f, 1.0f);
								}
							}
						});
			}
		}
		final TextView textView = (TextView) this.outer.getActivity()
				.findViewById(R.id.text);
		// The second part of the text is stored as HTML in the string resource and rendered
		// through Html.fromHtml.
		final Spanned fromHtml = Html.fromHtml(this.outer
				.getResources().getString(R.string.textSzene16b));
		textView.setText(fromHtml);
		this.outer.gesamtBild = (RelativeLayout) this.outer.scene
				.findViewById(R.id.bg);
		final Animation loadAnimation = AnimationUtils.loadAnimation(
				this.outer.getActivity().getBaseContext(),
				R.anim.szene16_camera);
		// Fill-after keeps the pan's final position on the whole image after it ends.
		loadAnimation.setFillAfter(true);
		this.outer.gesamtBild.startAnimation(loadAnimation);
		this.outer.camera = true;
	}
}
