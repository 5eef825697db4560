/*
 * Prepares Scene20's one-shot reveal effects: each message loads three animations and wires click
 * listeners onto szene20_erster_vorher, szene20_zweiter_vorher and szene20_dritter_vorher. A tap
 * shows the matching nachher view, plays its animation and sound 4, 5 or 6, and sets the scene's
 * erster, zweiter or dritter flag so later taps do nothing. Scene20AniStopHandler clears those
 * nachher animations.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Scene20AniStartHandler extends Handler {

	final Scene20Interface.Scene20 scene20;

	Scene20AniStartHandler(Scene20Interface.Scene20 scene20) {
		this.scene20 = scene20;
	}

	@Override
	public void handleMessage(Message msg1) {

		/*
		 * Holen den Bahnhofs Clip nachher
		 */
		Animation nachher1Ani = AnimationUtils.loadAnimation(scene20.getActivity().getBaseContext(), R.anim.szene20_erster);
		// setFillAfter keeps each nachher view at its animation's final frame instead of snapping
		// back when the animation ends.
		nachher1Ani.setFillAfter(true);
		Animation nachher2Ani = AnimationUtils.loadAnimation(scene20.getActivity().getBaseContext(), R.anim.szene20_zweiter);
		nachher2Ani.setFillAfter(true);
		Animation nachher3Ani = AnimationUtils.loadAnimation(scene20.getActivity().getBaseContext(), R.anim.szene20_dritter);
		nachher3Ani.setFillAfter(true);

		/*Clickner auf den Bahnhof bei vorher
		 * 
		 */
		scene20.szene20_erster_vorher.setOnClickListener(new Scene20ErsterClickListener(this, nachher1Ani));

		scene20.szene20_zweiter_vorher.setOnClickListener(new Scene20ZweiterClickListener(this, nachher2Ani));

		scene20.szene20_dritter_vorher.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(!scene20.dritter){
					scene20.szene20_dritter_nachher.setVisibility(View.VISIBLE);
					scene20.szene20_dritter_nachher.startAnimation(nachher3Ani);

					scene20.dritter = true;


					//Sound
					if (scene20.soundOn) {
						scene20.mSoundManager.playSound(6);
					}

				}				
			}

		});
	}
}
