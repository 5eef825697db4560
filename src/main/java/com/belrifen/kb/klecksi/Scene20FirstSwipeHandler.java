/*
 * Runs on the first swipe in Scene20: shows and blinks the textalarm view, closes textDrawer,
 * swaps the narration to szene20a and replaces the on-screen text with textSzene20a. The narration
 * is swapped only when a stimme player already exists; the text changes either way.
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

class Scene20FirstSwipeHandler extends Handler {

	final Scene20Interface.Scene20 scene20;

	Scene20FirstSwipeHandler(Scene20Interface.Scene20 scene20) {
		this.scene20 = scene20;
	}

	@Override
	public void handleMessage(Message msg) {

		// Swipe-Gesture richtige Richtung
		Log.i(this.toString(), "FIRST SWIPE");

		// Ausrufezeichen anmachen und blinken lassen
		scene20.textalarm = (ImageView) scene20.scene.findViewById(R.id.textalarm);
		scene20.textalarm.setBackgroundResource(R.anim.buttonbg);

		// Get the background, which has been compiled to an AnimationDrawable object.
		AnimationDrawable buttonBg = (AnimationDrawable) scene20.textalarm.getBackground();

		// It will not play when started in onCreate().
		scene20.textalarm.post(new AnimStarter(buttonBg));

		scene20.textalarm.setVisibility(View.VISIBLE);

		if (scene20.textDrawer.isOpened()) {
			scene20.textDrawer.close();
		}

		if (scene20.stimme != null){

			if (scene20.stimme.isPlaying())
				scene20.stimme.stop();  
			// The old player is released before the field is reassigned so its native resources
			// are freed; a released MediaPlayer cannot be started again, hence the fresh create.
			scene20.stimme.release();

			scene20.stimme = MediaPlayer.create(scene20.getActivity().getBaseContext(),R.raw.szene20a);
			scene20.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

				@Override
				public void onCompletion(MediaPlayer arg0) {

					Log.i(this.toString(), "Erster Text aus JETZT");
					Log.i(this.toString(),"AutoPlay "+scene20.autoPlay);
					if (scene20.autoPlay == true) {

						Message msg1 = scene20.gHandler.obtainMessage();
						Bundle b1 = new Bundle();
						b1.putString("direction", "RIGHT2LEFT");
						msg1.setData(b1);
						scene20.gHandler.sendMessage(msg1);

					}
				}

			});
			// The new clip starts only when sprecherOn is true, yet the completion listeners are
			// attached regardless.
			if (scene20.sprecherOn == true) {
				scene20.stimme.start();
			}

			if(scene20.inscene&&scene20.hintergrund!=null&&scene20.sprecherOn){
				scene20.hintergrund.setVolume(0.1f, 0.1f);
			}

			// A MediaPlayer keeps one completion listener, so this replaces the autoPlay one
			// above: with autoPlay off, finishing the clip restores hintergrund to 1.0; with
			// autoPlay on, the earlier listener stays and queues a RIGHT2LEFT message instead.
			if (scene20.stimme != null && scene20.autoPlay == false){
				scene20.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

					@Override
					public void onCompletion(MediaPlayer arg0) {

						if(scene20.inscene&&scene20.hintergrund!=null){
							scene20.hintergrund.setVolume(1f, 1f);
						}

					}

				});}



		}
		// Text
		TextView textszene1 = (TextView) scene20.getActivity().findViewById(R.id.text);

		// Html.fromHtml turns the string resource's markup into styled text before it is set on
		// the text view.
		Spanned marked_upText = Html.fromHtml(scene20.getResources().getString(R.string.textSzene20a));      
		textszene1.setText(marked_upText);
	}
}
