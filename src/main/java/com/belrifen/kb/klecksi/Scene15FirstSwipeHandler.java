/*
 * Runs scene 15's first swipe: it starts the textalarm button's animated background, closes the
 * text drawer, swaps the voice player to the second recording, puts new click listeners on
 * Klecksine and the people, and shows the second text. The speaker and autoplay flags decide
 * whether the recording plays, whether the music is lowered to 0.1 and which completion listener
 * stays on the player.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

/**
 * handles the first swipe: shows the button, plays the next text
 * and sets the click listeners.
 *
 */
class Scene15FirstSwipeHandler extends Handler {
	
	final Scene15Interface.Scene15 scene;
	
	Scene15FirstSwipeHandler(Scene15Interface.Scene15 o) {
		this.scene = o;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.i(this.toString(), "FIRST SWIPE");	
        scene.textalarm = (ImageView) scene.scene.findViewById(R.id.textalarm);
		scene.textalarm.setBackgroundResource(R.anim.buttonbg);
		AnimationDrawable buttonBg =
	    (AnimationDrawable) scene.textalarm.getBackground();
	    scene.textalarm.post(new AnimStarter(buttonBg));
	    scene.textalarm.setVisibility(ImageView.VISIBLE); //btn
	    
	    if (scene.textDrawer.isOpened()){
	    	scene.textDrawer.close();
	    }
        if(scene.stimme != null){
        	if(scene.stimme.isPlaying()){// stop stimme before play next
        		scene.stimme.stop();
        	}
        	// The old player is released before its replacement is created, so the two recordings
        	// never overlap and the old player's resources are freed.
        	scene.stimme.release();
        	scene.stimme = MediaPlayer.create(scene.getActivity().getBaseContext(), R.raw.szene15b);
        	scene.stimme.setOnCompletionListener(new Scene15SwipeCompletionListener(this));
            if(scene.sprecherOn){
            	scene.stimme.start();
            }
            if(scene.inscene && scene.hintergrund != null && scene.sprecherOn){
            	scene.hintergrund.setVolume((float) 0.1, (float) 0.1);//set hintergrund low while the sprecher talks
            }
            // With autoplay off, this listener replaces Scene15SwipeCompletionListener, since a
            // MediaPlayer holds only one completion listener.
            if(scene.stimme != null && !scene.autoPlay){
            	scene.stimme.setOnCompletionListener(new Scene15SwipeVolumeListener(this));
            }
        }
        
        // Klecksi Animation & Sound & "Leute Animationen"
    
		Animation klick_bounce;
		klick_bounce = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene1_klick_rotate);
		klick_bounce.setFillAfter(true);
		
		// A new Timer is made here, and setOnClickListener replaces any listeners set earlier on
		// both views, such as those from Scene15AniStartHandler; the new pair shares this Timer.
		Timer drueckTimer = new Timer();
		
		scene.szene1_klecksine0.setOnClickListener(new Scene15BounceClickListener(this, klick_bounce,
				drueckTimer));
		
		
		scene.szene15_leute.setOnClickListener(new Scene15LeuteClickListener(this, drueckTimer));
		
		TextView textszene1 = (TextView) scene.getActivity().findViewById(R.id.text);
		Spanned marked_upText = Html.fromHtml(scene.getResources().getString(R.string.textSzene15b));
		textszene1.setText(marked_upText);		
	}

}
