/*
 * On first swipe, starts the textalarm background animation, closes the text drawer if it is open,
 * swaps stimme for a fresh player of szene3a, and shows textSzene3a as styled HTML in the
 * activity's text view. Speech starts only if sprecherOn is set, and its completion listener
 * depends on autoPlay.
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

class Scene3FirstSwipeHandler extends Handler {
final Scene3Interface.Scene3 outer;
	Scene3FirstSwipeHandler(Scene3Interface.Scene3 scene3){
		outer=scene3;
	}
	public void handleMessage(Message msg) {
		Log.i(this.toString(), "FIRST SWIPE");

		outer.textalarm = (ImageView)	 outer.scene.findViewById(R.id.textalarm);
		outer.textalarm.setBackgroundResource(R.anim.buttonbg);
		// The background is cast to AnimationDrawable, so buttonbg has to be an animation
		// resource; AnimStarter gets it through post, which runs it later on the UI thread.
		AnimationDrawable buttonBg = (AnimationDrawable) outer.textalarm
				.getBackground();
		outer.textalarm.post(new AnimStarter(buttonBg));
		outer.textalarm.setVisibility(View.VISIBLE);

		if (outer.textDrawer.isOpened()) {
			
outer.textDrawer.close();
		}

		if (outer.stimme != null) {
			if (outer.stimme.isPlaying()) {
				outer.stimme.stop();
			}
			// The old player is released before the field gets a new one, freeing its resources; a
			// new player is made only when one existed.
			outer.stimme.release();

			outer.stimme= MediaPlayer.create(outer.getActivity().getBaseContext(),
					R.raw.szene3a);
			// This listener stays only when autoPlay is on; with autoPlay off the volume listener
			// set below replaces it.
			outer.stimme.setOnCompletionListener(new Scene3FirstSwipeSpeechListener(this));

			if (outer.sprecherOn) {
				outer.stimme.start();
			}

			// The volume drop to 0.1 needs inscene, an existing hintergrund and sprecherOn.
			if (outer.inscene) {
				if (outer.hintergrund != null) {
					if (outer.sprecherOn) {
						outer.hintergrund.setVolume((float) 0.10, (float) 0.10);
					}
				}
			}

			if (outer.stimme != null && !outer.autoPlay){
				outer.stimme.setOnCompletionListener(new Scene3FirstSwipeVolumeListener(this));}

		}
		TextView textszene1 = (TextView) outer.getActivity()
				.findViewById(R.id.text);
		Spanned marked_upText = Html.fromHtml(outer.getResources().getString(
				R.string.textSzene3a));

		// Html.fromHtml turns the markup in the string resource into styled text before it goes
		// into the view.
		textszene1.setText(marked_upText);

	}
}
