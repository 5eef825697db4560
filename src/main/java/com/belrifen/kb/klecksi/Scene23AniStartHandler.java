/*
 * Starts scene 23's painting stage when a message arrives. Each of the six malklecks containers
 * gets its own animation, and the six paint blobs become colour pickers. Tapping a blob plays a
 * sound, hides that blob while showing the other five, and passes a fixed colour to drawView. The
 * shared wolke flag makes the first blob tap made with sound on play sound 4; after that, each
 * blob plays its own sound. Sounds play only while soundOn is set, but the colour and visibility
 * change on every tap.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Scene23AniStartHandler extends Handler {
	final Scene23Interface.Scene23 scene;
	
	Scene23AniStartHandler(final Scene23Interface.Scene23 scene) {
		this.scene = scene;
	}
	

	@Override
	public void handleMessage(Message msg) {
		// Each animation is loaded fresh from its own resource and set to fill after, so every
		// container stays where its animation ends instead of jumping back.
		Animation wolke1nAni = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke1);
		wolke1nAni.setFillAfter(true);
		scene.malklecks1ConScroll.startAnimation(wolke1nAni);
		Animation wolken2Ani = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke2);
		wolken2Ani.setFillAfter(true);
		scene.malklecks2ConScroll.startAnimation(wolken2Ani);
		Animation wolken3Ani = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke3);
		wolken3Ani.setFillAfter(true);
		scene.malklecks3ConScroll.startAnimation(wolken3Ani);
		Animation wolken4Ani = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke4);
		wolken4Ani.setFillAfter(true);
		scene.malklecks4ConScroll.startAnimation(wolken4Ani);
		Animation wolken5Ani = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke5);
		wolken5Ani.setFillAfter(true);
		scene.malklecks5ConScroll.startAnimation(wolken5Ani);
		Animation wolken6Ani = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene23_wolke6);
		wolken6Ani.setFillAfter(true);
		scene.malklecks6ConScroll.startAnimation(wolken6Ani);
		
		// The six listeners differ in which blob they hide, the sound they play after the first
		// tap, the value they write to scene.color and the colour they pass to drawView.
		scene.szene1_malklecks1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// wolke is cleared only when sound is on. With sound off every tap stays silent,
				// and the next tap made with sound on still plays sound 4.
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					if(scene.soundOn) scene.mSoundManager.playSound(6);
				}
				// The blobs share three values: blobs 1 and 4 write 1, blob 5 writes 2, and blobs
				// 3 and 6 write 3.
				scene.color = 1;
				// Hiding the tapped blob and showing the rest marks the current pick. For example,
				// tapping blob 1 and then blob 3 leaves only blob 3 hidden.
				scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks2.setVisibility(View.VISIBLE);
				scene.szene1_malklecks3.setVisibility(View.VISIBLE);
				scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				scene.drawView.setColor(132, 82, 235, 255);
			}
		});

		scene.szene1_malklecks2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					// Blob 2 plays sound 7 and writes nothing to scene.color, so the value from
					// the previous pick remains.
					if(scene.soundOn)  scene.mSoundManager.playSound(7);
				}
				scene.szene1_malklecks1.setVisibility(View.VISIBLE);
				scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks3.setVisibility(View.VISIBLE);
				scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				scene.drawView.setColor(255, 217, 6, 255);
			}
		});

		scene.szene1_malklecks3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					if(scene.soundOn)  scene.mSoundManager.playSound(8);
				}
				scene.color = 3;
				scene.szene1_malklecks1.setVisibility(View.VISIBLE);
				scene.szene1_malklecks2.setVisibility(View.VISIBLE);
				scene.szene1_malklecks3.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				scene.drawView.setColor(5, 210, 0, 255);
			}
		});

		scene.szene1_malklecks4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					if(scene.soundOn) scene.mSoundManager.playSound(9);
				}
				scene.color = 1;
				// The visibility calls come in a different order here, but the result matches the
				// others: only blob 4 is hidden.
				scene.szene1_malklecks4.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks2.setVisibility(View.VISIBLE);
				scene.szene1_malklecks3.setVisibility(View.VISIBLE);
				scene.szene1_malklecks1.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				scene.drawView.setColor(255, 0, 0, 255);
			}
		});

		scene.szene1_malklecks5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					if(scene.soundOn)  scene.mSoundManager.playSound(10);
				}
				scene.color = 2;
				scene.szene1_malklecks1.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks3.setVisibility(View.VISIBLE);
				scene.szene1_malklecks2.setVisibility(View.VISIBLE);
				scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.VISIBLE);
				scene.drawView.setColor(251, 191, 211, 255);
			}
		});

		scene.szene1_malklecks6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if(scene.soundOn && scene.wolke) {
					scene.mSoundManager.playSound(4);
					scene.wolke = false;
				} else {
					if(scene.soundOn)  scene.mSoundManager.playSound(11);
				}
				scene.color = 3;
				scene.szene1_malklecks1.setVisibility(View.VISIBLE);
				scene.szene1_malklecks2.setVisibility(View.VISIBLE);
				scene.szene1_malklecks6.setVisibility(View.INVISIBLE);
				scene.szene1_malklecks4.setVisibility(View.VISIBLE);
				scene.szene1_malklecks5.setVisibility(View.VISIBLE);
				scene.szene1_malklecks3.setVisibility(View.VISIBLE);
				scene.drawView.setColor(1, 200, 255, 255);

			}
		});
				
	}
}
