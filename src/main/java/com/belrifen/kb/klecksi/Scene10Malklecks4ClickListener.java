/*
 * Handles taps on szene1_malklecks4 in two modes. With FULL set it acts like the other malklecks
 * listeners: it plays sound 8, hides malklecks4 and its _full gesicht, shows the other five with
 * theirs, and sets drawView's colour. Without FULL it debounces taps through the shared drueck
 * flag. It also pauses stimme when the speaker is on and posts an empty message to mHandler.
 */
package com.belrifen.kb.klecksi;

import android.view.View;
import android.widget.ImageView;

import java.util.Timer;

class Scene10Malklecks4ClickListener implements View.OnClickListener {
	
	final Scene10AniStartHandler clicks;
	
	private final Timer drueckTimer; 
	
	Scene10Malklecks4ClickListener(Scene10AniStartHandler clicks, Timer timer){
		
		this.clicks = clicks;
		
		drueckTimer = timer;
		
	}
	
	@Override
	public void onClick(View v) {

		if(clicks.scene.FULL){
			
			if (clicks.scene.soundOn) 
				clicks.scene.mSoundManager.playSound(8);
		
			clicks.scene.szene1_malklecks4.setVisibility(ImageView.INVISIBLE);
		clicks.scene.szene1_malklecks4_gesicht_full.setVisibility(ImageView.INVISIBLE);

			clicks.scene.szene1_malklecks2.setVisibility(ImageView.VISIBLE);
		clicks.scene.szene1_malklecks3.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks1.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6.setVisibility(ImageView.VISIBLE);

		clicks.scene.szene1_malklecks2_gesicht.setVisibility(ImageView.VISIBLE);
		clicks.scene.szene1_malklecks3_gesicht.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks1_gesicht.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5_gesicht_full.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6_gesicht_full.setVisibility(ImageView.VISIBLE);
			
			clicks.scene.drawView.setColor(255,0,0,255);
		
		}
		else{

			// drueck is also read by the klecksine, malklecks5 and malklecks6 listeners, so a tap
			// here blocks those as well for the 2000 ms until the scheduled task runs.
			if (clicks.scene.drueck){

				clicks.scene.drueck=false;
		drueckTimer.schedule(new FullKleckResetTask(this), 2000);

				// stimme is paused only when sprecherOn is set and a player is present.
				if (clicks.scene.sprecherOn){
					if (clicks.scene.stimme!=null){
						clicks.scene.stimme.pause();
					}

			}  

		// The message is posted whether or not stimme was paused; mHandler processes it later on
		// its own thread.
		clicks.scene.mHandler.sendEmptyMessage(0);

			}

		}
		
	}

}
