/*
 * Sets up the first text page of scene 18 when a message arrives. It shows the text alarm with its
 * frame animation, closes the drawer, and swaps the narration to the szene18a recording. It then
 * shows textSzene18a as HTML. In auto-play the player keeps Scene18FirstSwipeSpeechListener.
 * Otherwise Scene18FirstSwipeVolumeListener replaces it, since a player keeps only the last
 * listener set.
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

class Scene18FirstSwipeHandler extends Handler {
	
	final Scene18Interface.Scene18 owner;
	
	Scene18FirstSwipeHandler(Scene18Interface.Scene18 scene) {
		owner = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		
		Log.i(toString(), "FIRST SWIPE");
		
		owner.textalarm = (ImageView) owner.scene
				.findViewById(R.id.textalarm);
		
		owner.textalarm
				.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg = (AnimationDrawable) owner.textalarm
				.getBackground();
		owner.textalarm.post(new AnimStarter(
				buttonBg));
		owner.textalarm.setVisibility(View.VISIBLE);
		
		if (owner.textDrawer.isOpened()) {
			// Test,ob Drawer offen ist, um ihn ggf. zu
			// schließen (Gfx, Sound)
			owner.textDrawer.close();
		}
		
		if (owner.stimme!=null) {
			if(owner.stimme.isPlaying()){
				owner.stimme.stop();
			}
			// The old player is released before the field is reassigned, so its resources are
			// freed before the new one replaces it.
			owner.stimme.release();
			//Belegt Speicher
			owner.stimme = MediaPlayer.create(owner
					.getActivity().getBaseContext(), R.raw.szene18a);
			owner.stimme
					.setOnCompletionListener(new Scene18FirstSwipeSpeechListener(this));

			if (owner.sprecherOn) {
				owner.stimme.start();
			}

						
			// BG herunterregeln
			if (owner.inscene
					&& (owner.hintergrund != null)
					&& owner.sprecherOn) {
				// The background drops to 10 percent while the narration plays.
				owner.hintergrund.setVolume(0.1f, 0.1f);
			}

		
			// Nach dem Sprecher wird der
			// Hintergrund wieder lauter
			if (owner.stimme != null && !owner.autoPlay) {
				owner.stimme.setOnCompletionListener(new Scene18FirstSwipeVolumeListener(this));
			}
			
		}//end stimme not null
		  
			// Text im Textfeld laden
			TextView textszene1 = (TextView) owner.getActivity()
					.findViewById(R.id.text);
			Spanned marked_upText = Html.fromHtml(owner.getResources()
					.getString(R.string.textSzene18a));
			textszene1.setText(marked_upText);
			
						

	}
}
