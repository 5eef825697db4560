/*
 * Runs when the first swipe message of scene 2 arrives. It gives the right page button a
 * Scene2FirstSwipePageRightListener, starts the text alarm animation, closes the text drawer,
 * swaps the narrator voice to szene2b and shows the textSzene2b text. It then slides the character
 * out with szene1_raus. If the scene is still active when the slide ends, the character's tap
 * handler is removed, its eye and mouth flags are cleared, and all its views are stopped, hidden
 * and stripped of backgrounds.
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

class Scene2FirstSwipeHandler extends Handler {
	final Scene2Interface.Scene2 scene2;
	Scene2FirstSwipeHandler(Scene2Interface.Scene2 scene) {
		this.scene2 = scene;
	}
	// Handler zum Beenden der 1. Szene
	public void handleMessage (Message msg) {
		Log.i(this.toString(), "FIRST SWIPE");
		Button right = (Button)scene2.scene.findViewById(R.id.pageRight);
		 right.setOnClickListener(new Scene2FirstSwipePageRightListener(this)); // Handler-Objekt für Singleclicks auf den RechtsPage Button
		  scene2.textalarm = (ImageView)scene2.scene.findViewById(R.id.textalarm);
		  scene2.textalarm.setBackgroundResource(R.anim.buttonbg);
		 AnimationDrawable buttonbg = (AnimationDrawable) scene2.textalarm.getBackground();
	  	   scene2.textalarm.post(new AnimStarter(buttonbg));
		 scene2.textalarm.setVisibility(View.VISIBLE);
		if (scene2.textDrawer.isOpened()) scene2.textDrawer.close();
	   // The voice is replaced only when a player already exists; with none, the scene has no
	   // voice for the second text.
	   if (scene2.stimme != null) {
		   if (scene2.stimme.isPlaying()) scene2.stimme.stop();
		   // The old player is stopped if playing and released before the field is reassigned.
		   scene2.stimme.release();
		  scene2.stimme = MediaPlayer.create(scene2.getActivity().getBaseContext(), R.raw.szene2b);
		  scene2.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				Log.i(this.toString(), "Erster Text aus JETZT");
				Log.i(this.toString(), "AutoPlay " + scene2.autoPlay);
				if(scene2.autoPlay) {
					Message msg = scene2.gHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("direction", "RIGHT2LEFT");
					msg.setData(b);
					scene2.gHandler.sendMessage(msg); // Message ans Handler geben und darin zu 2. Textfeld wechseln
				}	
				
			}
			  
		  });
		
			// Both the new voice and the music ducking depend on sprecherOn; with it off, the new
			// voice is prepared but stays silent.
			if(scene2.sprecherOn) scene2.stimme.start();
			if(scene2.inscene && scene2.hintergrund != null && scene2.sprecherOn) scene2.hintergrund.setVolume((float) 0.1, (float) 0.1); // Hintergrundmusik leiser
			// MediaPlayer holds a single completion listener, so with auto-play off this replaces
			// the paging listener above. The end of speech then restores full background volume
			// instead of paging on.
			if (scene2.stimme != null && scene2.autoPlay == false) {
				  scene2.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						if (scene2.inscene && scene2.hintergrund != null) scene2.hintergrund.setVolume((float) 1, (float) 1); // Hörtext ist fertig .... Hintergrung wieder lauter
						
					}
					  
				  });
				
			}
			
		}
		
		 	TextView textszene1 = (TextView)scene2.getActivity().findViewById(R.id.text);
		 	Spanned marked_upText = Html.fromHtml(scene2.getResources().getString(R.string.textSzene2b));
		 	textszene1.setText(marked_upText);
		 	
			// szene1_raus keeps its end state through fill-after until the end listener clears it,
			// and sound 6 plays alongside it when soundOn is set.
			Animation kommtraus= AnimationUtils.loadAnimation(scene2.getActivity().getBaseContext(), R.anim.szene1_raus);
			kommtraus.setFillAfter(true);
			scene2.klecksineConScroll.startAnimation(kommtraus);
		 	if(scene2.soundOn) scene2.mSoundManager.playSound(6);
			kommtraus.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					// Skipped when inscene is false at the end of the slide, so the teardown does
					// not touch the views of a scene that was left.
					if (scene2.inscene) {
						// Removes the tap handler so the hidden character no longer reacts to
						// clicks.
						scene2.szene1_klecksine0.setOnClickListener(null);
						scene2.Mund_run = false;
						scene2.Augen_run = false;
						scene2.klecksineConScroll.clearAnimation();
						scene2.layerklecksine.clearAnimation();
						scene2.szene1_klecksine0.clearAnimation();
						scene2.szene1_klecksine1.clearAnimation();
						scene2.szene1_klecksine2.clearAnimation();
						scene2.szene1_klecksine3.clearAnimation();
						scene2.szene1_klecksine4.clearAnimation();
						scene2.szene1_klecksine5.clearAnimation();
						scene2.szene1_klecksine6.clearAnimation();
						scene2.szene1_klecksine7.clearAnimation();
						// Animations are cleared before hiding because fill-after would otherwise
						// leave the views holding their last transform.
						scene2.klecksineConScroll.setVisibility(View.INVISIBLE);
						scene2.layerklecksine.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine0.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine1.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine2.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine3.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine4.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine5.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine6.setVisibility(View.INVISIBLE);
						scene2.szene1_klecksine7.setVisibility(View.INVISIBLE);
						// Dropping the backgrounds lets the views let go of their drawables once
						// the character is gone.
						scene2.szene1_klecksine0.setBackgroundDrawable(null);
						scene2.szene1_klecksine1.setBackgroundDrawable(null);
						scene2.szene1_klecksine2.setBackgroundDrawable(null);
						scene2.szene1_klecksine3.setBackgroundDrawable(null);
						scene2.szene1_klecksine4.setBackgroundDrawable(null);
						scene2.szene1_klecksine5.setBackgroundDrawable(null);
						scene2.szene1_klecksine6.setBackgroundDrawable(null);
						scene2.szene1_klecksine7.setBackgroundDrawable(null);
				} //if
				}
				public void onAnimationRepeat(Animation animation) {
					
				}
				public void onAnimationStart(Animation animation) {
					
				}
				
				
			});
	  }

}
