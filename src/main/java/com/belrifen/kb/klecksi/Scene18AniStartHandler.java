/*
 * Starts the interactive part of scene 18 when a message arrives. Each of the six paint blobs gets
 * its click listener, and the photo button gets a listener with a new Timer for its tap lockout.
 * One animation is started on each of the six blob containers. Every listener receives this
 * handler and reaches the scene through its scene field. Scene18AniStartTask triggers this by
 * sending an empty message to the scene's aniStartHandler.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

/** 
 * Fügt Animation und die Metadaten (onClick) zu den Klecksen hinzu
 * 
 */
class Scene18AniStartHandler extends Handler {
	
	final Scene18Interface.Scene18 scene;
	
	Scene18AniStartHandler(Scene18Interface.Scene18 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		
		scene.szene1_malklecks1.setOnClickListener(new Scene18Malklecks1ClickListener(this));
		scene.szene1_malklecks2.setOnClickListener(new Scene18Malklecks2ClickListener(this));
		scene.szene1_malklecks3.setOnClickListener(new Scene18Malklecks3ClickListener(this));
		scene.szene1_malklecks4.setOnClickListener(new Scene18Malklecks4ClickListener(this));
		scene.szene1_malklecks5.setOnClickListener(new Scene18Malklecks5ClickListener(this));
		scene.szene1_malklecks6.setOnClickListener(new Scene18Malklecks6ClickListener(this));
		
	// A new Timer is made on each message, so each activation gets its own timer thread for the
	// photo lockout.
	Timer drueckTimer=new Timer();

	// OnClick-Event fuer den Button
	scene.foto.setOnClickListener(new Scene18FotoClickListener(this, drueckTimer));

	// Animation of cloud 01
	Animation wolke1nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke1);
	// setFillAfter keeps each container at the last frame of its animation instead of jumping back
	// to where it started.
	wolke1nAni.setFillAfter(true);
	scene.malklecks1ConScroll.startAnimation(wolke1nAni);

	// Animation of cloud 02
	Animation wolke2nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke2);
	wolke2nAni.setFillAfter(true);
	scene.malklecks2ConScroll.startAnimation(wolke2nAni);

	// Animation of cloud 03
	Animation wolke3nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke3);
	wolke3nAni.setFillAfter(true);
	scene.malklecks3ConScroll.startAnimation(wolke3nAni);

	// Animation of cloud 04
	Animation wolke4nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke4);
	wolke4nAni.setFillAfter(true);
	scene.malklecks4ConScroll.startAnimation(wolke4nAni);

	// Animation of cloud 05
	Animation wolke5nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke5);
	wolke5nAni.setFillAfter(true);
	scene.malklecks5ConScroll.startAnimation(wolke5nAni);

	// Animation of cloud 06
	Animation wolke6nAni = AnimationUtils.loadAnimation(scene.getActivity()
			.getBaseContext(), R.anim.szene23_wolke6);
	wolke6nAni.setFillAfter(true);
	scene.malklecks6ConScroll.startAnimation(wolke6nAni);

}
}
