/*
 * Sets up scene 13 after its first swipe: it shows and animates the text alarm, closes the drawer,
 * replaces the narrator with the szene13a recording and loads the scene text. The two completion
 * listeners are separate classes that reach the scene through this handler's scene13 field. When
 * auto-play is off the volume listener replaces the speech listener, because a MediaPlayer keeps
 * only one completion listener.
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

class Scene13FirstSwipeHandler extends Handler {
	final Scene13Interface.Scene13 scene13;

	Scene13FirstSwipeHandler(Scene13Interface.Scene13 scene) {
		 super();
		this.scene13 = scene;
	}

	public void handleMessage(Message msg) {
		Log.i(toString(), "FIRST SWIPE");
		this.scene13.textalarm = (ImageView) this.scene13.scene
				.findViewById(R.id.textalarm);
		this.scene13.textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable afDrawable = (AnimationDrawable) this.scene13.textalarm
				.getBackground();
		this.scene13.textalarm.post(new AnimStarter(afDrawable));

		this.scene13.textalarm.setVisibility(View.VISIBLE);
		
		if (this.scene13.textDrawer.isOpened()) {
			this.scene13.textDrawer.close();
		}
		// With no previous player, no narration is created, and only the alarm, the drawer and the
		// text change.
		if (this.scene13.stimme != null) {
			if (this.scene13.stimme.isPlaying())
				this.scene13.stimme.stop();
			this.scene13.stimme.release();
			this.scene13.stimme = MediaPlayer.create(this.scene13.getActivity()
					.getBaseContext(), R.raw.szene13a);
			this.scene13.stimme
					.setOnCompletionListener(new Scene13FirstSwipeSpeechListener(
							this));
			if (this.scene13.sprecherOn) {
				this.scene13.stimme.start();
			}
			// The background is ducked to 10% only when narration actually starts, that is, when
			// sprecherOn is set.
			if ((this.scene13.inscene)
					&& (this.scene13.hintergrund != null)
					&& (this.scene13.sprecherOn)) {
				this.scene13.hintergrund.setVolume(0.1F, 0.1F);
			}
			if (this.scene13.stimme != null && !this.scene13.autoPlay) {
				this.scene13.stimme
						.setOnCompletionListener(new Scene13FirstSwipeVolumeListener(
								this));
			}
		}
		final TextView textszene1 = (TextView) this.scene13.getActivity()
				.findViewById(R.id.text);

		Spanned marked_upText = Html.fromHtml(this.scene13.getResources()
				.getString(R.string.textSzene13a));
		textszene1.setText(marked_upText);

	}
}
