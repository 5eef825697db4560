/*
 * Runs scene 14's first swipe: it starts the textalarm button's animated background, closes the
 * text drawer, swaps the voice player to the second recording, shows the second text and starts
 * the camera pan over the whole picture. The scene's speaker, autoplay and inscene flags decide
 * whether the recording plays, whether the music is lowered and what happens when it ends.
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

/**
 * Handler fuer den ersten Swipe: startet die zweite Sprachausgabe, zeigt den
 * zweiten Text und startet die Kamerafahrt.
 */
class Scene14FirstSwipeHandler extends Handler {
	final Scene14Interface.Scene14 scene;
  Scene14FirstSwipeHandler( Scene14Interface.Scene14 scene ) {
    super();
    this.scene = scene;
  }
    
    @Override
    public void handleMessage( Message msg ) {
    	Log.i(toString(), "FIRST SWIPE");
    	
    	
    	scene.textalarm  = (ImageView) scene.scene.findViewById(R.id.textalarm);
    	scene.textalarm.setBackgroundResource( R.anim.buttonbg);
    	
    	// and fire it up
    	AnimationDrawable buttonBg   = (AnimationDrawable) scene.textalarm.getBackground();
    
    	// post puts the starter on the view's message queue, so the frame animation is handed over
    	// only after this handler has returned.
    	scene.textalarm.post( new AnimStarter( buttonBg ));
    	scene.textalarm.setVisibility( View.VISIBLE );
    	 

    	if( scene.textDrawer.isOpened() ){
    		scene.textDrawer.close();	    		
    	}
      
    	/************************
		 * Zweite Sprachausgabe *
		 ************************/
		if (scene.stimme != null) {
			// The old player is stopped and released before the second recording gets its own
			// player, so the two never overlap and the old player's resources are freed.
			if (scene.stimme.isPlaying()) {
				scene.stimme.stop();
			}
			scene.stimme.release();
			scene.stimme = MediaPlayer.create(scene.getActivity().getBaseContext(),R.raw.szene14b);

			scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

					Log.i(toString(), "Erster Text aus JETZT");
					Log.i(toString(), "AutoPlay " + scene.autoPlay);

					if (scene.autoPlay) {
						Message msg = scene.gHandler.obtainMessage();

						Bundle b = new Bundle();
						b.putString("direction", "RIGHT2LEFT");
						msg.setData(b);
						scene.gHandler.sendMessage(msg);
					}
				}
			});

		// The recording plays only with the speaker on, and the music is lowered only then and
		// only while the scene is active and has background music.
		if (scene.sprecherOn) { scene.stimme.start(); }
		if (scene.inscene) {
      if (scene.hintergrund != null) {
       	if(scene.sprecherOn) {
       		scene.hintergrund.setVolume(0.2f, 0.2f); // nicht ganz ausmachen
					}
				}
			}
	
			// Wenn kein Autoplay laeuft, wird nach dem Sprecher nur die
			// Hintergrundmusik wieder lauter gestellt
			if (scene.stimme != null) {
				// autoPlay is checked only at this moment, so turning autoplay on later depends on
				// Scene14AutoPlayHandler installing its own listener on this new player.
				if (!scene.autoPlay) {
					scene.stimme
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									if (scene.inscene) {
										if (scene.hintergrund != null) {
											scene.hintergrund.setVolume(1, 1);
										}
									}
								}
							});
				}
			}
	 	}

    	//Make the text visible
    	TextView textszene1 = (TextView) scene.getActivity().findViewById(R.id.text);
    	Spanned marked_upText = Html.fromHtml(scene.getResources().getString(
    			R.string.textSzene14b));
    	textszene1.setText(marked_upText);    	
    	
    	scene.gesamtBild = (RelativeLayout) scene.scene.findViewById(R.id.bg);
    	
    /************************************	
     * START DER WICHTIGEN CAMERA-SZENE *
     ***********************************/
    	Animation camera1Ani = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),
            	R.anim.szene14_camera);
    	// setFillAfter keeps the pan at its end position after it finishes; camera then tells
    	// Scene14AniStopHandler to clear this animation when the scene is left.
    	camera1Ani.setFillAfter(true);       	
    	scene.gesamtBild.startAnimation(camera1Ani);
    	scene.camera = true;
    }
};
