/*
 * Moves scene 23 from painting to its second text when the first swipe message arrives. It rebinds
 * the right page button so a tap fades out drawView and then pages on. It also starts the text
 * alarm animation, closes the text drawer, swaps the narrator voice to szene23a and shows the
 * textSzene23a text. The voice's completion behaviour depends on autoPlay at swipe time: with it
 * on, finishing pages on; with it off, finishing restores background volume.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class Scene23FirstSwipeHandler extends Handler {
	final Scene23Interface.Scene23 scene;
	
	Scene23FirstSwipeHandler(final Scene23Interface.Scene23 scene) {
		this.scene = scene;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Log.i(this.toString(), "FIRST SWIPE");
		Button right = (Button) scene.scene.findViewById(R.id.pageRight);
		right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Animation farbewegAni = AnimationUtils.loadAnimation(scene
							.getActivity().getBaseContext(),
							R.anim.farbeweg);
					farbewegAni.setFillAfter(true);
					scene.drawView.startAnimation(farbewegAni);
					farbewegAni.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation arg0) {
						}
						public void onAnimationRepeat(Animation arg0) {
						}
						// Guarded by inscene, so a fade that ends after the scene was left neither
						// recycles drawView nor pages on. drawView's background is dropped before
						// it is recycled.
						public void onAnimationEnd(Animation arg0) {
							if(scene.inscene) {
								scene.drawView.setBackgroundDrawable(null);
								scene.drawView.recycle();
			    				Message msg = scene.gHandler.obtainMessage();
			        			Bundle b = new Bundle();
			    				b.putString("direction", "RIGHT2LEFT");
			        			msg.setData(b);
			    				scene.gHandler.sendMessage(msg);
							}
						}
					});
				}
			});


		scene.textalarm = (ImageView) scene.scene.findViewById(R.id.textalarm);
	    scene.textalarm.setBackgroundResource(R.anim.buttonbg);
	    // The frame animation is not started directly; it is handed to AnimStarter through the
	    // view's message queue.
	    AnimationDrawable buttonBg = (AnimationDrawable) scene.textalarm.getBackground();   
	    scene.textalarm.post(new AnimStarter(buttonBg));
		scene.textalarm.setVisibility(View.VISIBLE);
		if (scene.textDrawer.isOpened()) {
			scene.textDrawer.close();
		}
		
        // The old player is stopped only if it is playing, then released before the new one
        // replaces it in the field.
        if ( scene .stimme != null) {

        	if(scene.stimme.isPlaying()) {
        		scene.stimme.stop();
        	} 

        	scene.stimme.release();

        	scene.stimme = MediaPlayer.create(scene
					.getActivity().getBaseContext(), R.raw.szene23a);

    		scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(
						MediaPlayer arg0) {
					Log.i(this.toString(), "Erster Text aus JETZT");
					Log.i(this.toString(), "AutoPlay "+scene.autoPlay);
					if(scene.autoPlay) {
    					Message msg = scene.gHandler.obtainMessage();
        				Bundle b = new Bundle();

        				b.putString("direction", "RIGHT2LEFT");
        				msg.setData(b);
        				scene.gHandler.sendMessage(msg);
					}
				}
			});
    		// The new voice starts only when the narrator is on, and the background music is
    		// ducked only then too.
    		if(scene.sprecherOn) {
    			scene.stimme.start();
    		} 

			if(scene.inscene) {
				if ( scene.hintergrund != null && scene.sprecherOn ) {
					scene.hintergrund.setVolume(0.1f, 0.1f);
				}
			}
		// A MediaPlayer keeps one completion listener, so with auto-play off this one replaces the
		// paging listener set above.
		if(scene.stimme != null && !scene.autoPlay) {
		scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(
							MediaPlayer arg0) {
						if(scene.inscene) {
							if ( scene.hintergrund != null ) {
								scene.hintergrund.setVolume(1.0f, 1.0f);
							}
						}
						
					}
				});
		}
        }
		TextView textszene1 = (TextView) scene.getActivity()
		.findViewById(R.id.text);

		Spanned marked_upText = Html.fromHtml(scene
				.getResources().getString(R.string.textSzene23a));
		textszene1.setText(marked_upText);
		
	}

}
