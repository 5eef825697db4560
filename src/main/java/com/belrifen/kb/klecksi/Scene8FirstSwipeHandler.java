/*
 * Handles the first swipe of the scene. It detaches the click handlers of the background and the
 * figure, makes the right page button ignore taps and shows the animated text-alarm button. It
 * also closes the text drawer, replaces the narration with the second clip and sets the matching
 * HTML text. When a player existed, the new one ends up with a single completion listener picked
 * by the current auto-play setting, and the background is lowered while it speaks.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class Scene8FirstSwipeHandler extends Handler {
	final Scene8Interface.Scene8 scene8;
	
	Scene8FirstSwipeHandler(Scene8Interface.Scene8 scene8){
		this.scene8 = scene8;
	}
	
	@Override
	public void handleMessage (Message message) {
		Log.i(toString(), "FIRST SWIPE");
    	// Passing null removes the previous click listeners, so taps on these views no longer
    	// trigger their reactions.
    	scene8.szene3_bgszene31.setOnClickListener(null);
    	scene8.szene3_klecksine1.setOnClickListener(null);
    	scene8.right = (Button) scene8.scene.findViewById(R.id.pageRight);
    	// The pageRight button is looked up again and given a listener that ignores taps, so
    	// forward paging by button is off after this swipe.
    	scene8.right.setOnClickListener(new Scene8IgnoredPageRightListener(this));
    	scene8.textalarm = (ImageView) scene8.scene.findViewById(R.id.textalarm);
    	scene8.textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg = (AnimationDrawable)scene8.textalarm.getBackground();
		// The drawable is cast from the background set just above, and its start is posted to the
		// view's queue rather than run inline.
		scene8.textalarm.post(new AnimStarter(buttonBg));
		scene8.textalarm.setVisibility(View.VISIBLE);
		if(scene8.textDrawer.isOpened()){
			scene8.textDrawer.close();
		}

        // The narration is swapped only when a player already exists; otherwise no second clip is
        // set up.
        if(scene8.stimme != null) {
        	if(scene8.stimme.isPlaying())
        		scene8.stimme.stop();
			// Releasing frees the old player before the field points at the new one.
			scene8.stimme.release();

        	scene8.stimme = MediaPlayer.create(scene8.getActivity().getBaseContext(), R.raw.szene8a);
        	// This listener advances the page if auto-play is on when the clip ends. It survives
        	// only when auto-play is on now, because the listener below replaces it otherwise.
        	scene8.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					Log.i(toString(), "Erster Text aus JETZT");
					Log.i(toString(), "AutoPlay " + scene8.autoPlay);
					if(scene8.autoPlay){
				    	Message msg = scene8.gHandler.obtainMessage();
		    			Bundle b = new Bundle();
		    			b.putString("direction","RIGHT2LEFT");
				    	msg.setData(b);
				    	scene8.gHandler.sendMessage(msg);
					}
				}
			} );

			// With the narrator off, the clip is created but not started.
			if(scene8.sprecherOn)
				scene8.stimme.start();
			
			// Hintergrundmusik leiser stellen
			if(scene8.inscene && scene8.hintergrund != null && scene8.sprecherOn){
				scene8.hintergrund.setVolume(0.1f, 0.1f);
			}

        	// wenn scene8 beendet Hintergrund wieder lauter
        	if(scene8.stimme != null && !scene8.autoPlay)
        		scene8.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
        			public void onCompletion(MediaPlayer mediaPlayer) {
        				// Hintergrundmusik wieder lauter stellen
        				if(scene8.inscene && scene8.hintergrund != null){
        					scene8.hintergrund.setVolume(1.0f, 1.0f);
        				}
        			}
        		});
        }

		// The text view is found through the activity, not through the scene's own view.
		TextView textszene1 = (TextView)scene8.getActivity().findViewById(R.id.text);
		Spanned marked_upText = Html.fromHtml(scene8.getResources().getString(R.string.textSzene8a));
        textszene1.setText(marked_upText);
		}
}
