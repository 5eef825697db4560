/*
 * Starts scene 16's animations when a message arrives: the eye and mouth animators, the
 * up-and-down float of the character container, and a looping cross-fade over blob images 1 to 7.
 * The loop is a chain of end listeners. When each fade-in ends, that image fades out and the next
 * fades in, and image 7 hands back to image 1, so the cycle runs until inscene becomes false. The
 * method also installs click handlers on blob image 0 and on szene15_figur1. Both share the drueck
 * flag as a lock, which one Timer sets back after a delay.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene16AniStartHandler extends Handler {
	final Scene16Interface.Scene16 scene;
	Scene16AniStartHandler(Scene16Interface.Scene16 scene) {
		this.scene = scene;
	}
	@Override
	public void handleMessage(Message msg) {
		// Augen und Mund laden
		scene.bildnameAugen = "szene1_klecksi_augen";
		// Each image base name is assigned before its animator is created; the animators are inner
		// classes of the scene, hence scene.new, and are run with an empty string argument.
		scene.AugenAni = scene.new DrawableAnimatorAugen();
		scene.AugenAni.execute("");

		scene.bildnameMund = "szene1_klecksi_mund";
		scene.MundAni = scene.new DrawableAnimatorMund();
		scene.MundAni.execute("");
		
		scene.szene1_klecksine_augen.setVisibility(View.VISIBLE);
		scene.szene1_klecksine_mund.setVisibility(View.VISIBLE);
		
		// klecksini scrollen
		Animation aufab2 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene1_bewegung);
		// Fill-after keeps the float's final transform on the container when it ends instead of
		// snapping back.
		aufab2.setFillAfter(true);
		scene.klecksineConScroll.startAnimation(aufab2);
		
		// zeug vorbereiten
		Animation klick_bounce = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene1_klick_rotate);
		klick_bounce.setFillAfter(true);
		
		// All fade-outs and fade-ins come from the same two resources, but each blob gets its own
		// pair of instances, so each fade-in can carry its own end listener. Fill-after holds
		// every fade at its end state.
		Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks1_trans1to0.setFillAfter(true);
		Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks1_trans0to1.setFillAfter(true);
		Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);
		Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks2_trans0to1.setFillAfter(true);
		Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);
		Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks3_trans0to1.setFillAfter(true);
		Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);
		Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks4_trans0to1.setFillAfter(true);
		Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);
		Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks5_trans0to1.setFillAfter(true);
		Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);
		Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks6_trans0to1.setFillAfter(true);
		Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);
		Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);
		klecks7_trans0to1.setFillAfter(true);
		
		// Only images 0 to 2 are shown at first; images 3 to 7 are made visible one by one as the
		// chain reaches them.
		scene.szene1_klecksine0.setVisibility(View.VISIBLE);
		scene.szene1_klecksine1.setVisibility(View.VISIBLE);
		scene.szene1_klecksine2.setVisibility(View.VISIBLE);
		
		
		// The cycle begins with image 1 fading out while image 2 fades in. From then on, the end
		// of each fade-in drives the next step: 2 to 3, 3 to 4 and so on up to 7 to 1, then 1 to 2
		// again.
		scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
		scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);
		
		klecks2_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Every link checks inscene, so after the scene is left the running fade completes
				// and no further step is started.
				if (scene.inscene) {
					scene.szene1_klecksine3.setVisibility(View.VISIBLE);
					scene.szene1_klecksine2.startAnimation(klecks1_trans1to0);
					scene.szene1_klecksine3.startAnimation(klecks3_trans0to1);
				}
			}
		});
		
		klecks3_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine4.setVisibility(View.VISIBLE);
					scene.szene1_klecksine3.startAnimation(klecks3_trans1to0);
					scene.szene1_klecksine4.startAnimation(klecks4_trans0to1);
				}
			}
		});
		klecks4_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine5.setVisibility(View.VISIBLE);
					scene.szene1_klecksine4.startAnimation(klecks4_trans1to0);
					scene.szene1_klecksine5.startAnimation(klecks5_trans0to1);
				}
			}
		});
		klecks5_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine6.setVisibility(View.VISIBLE);
					scene.szene1_klecksine5.startAnimation(klecks5_trans1to0);
					scene.szene1_klecksine6.startAnimation(klecks6_trans0to1);
				}
			}
		});
		klecks6_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine7.setVisibility(View.VISIBLE);
					scene.szene1_klecksine6.startAnimation(klecks6_trans1to0);
					scene.szene1_klecksine7.startAnimation(klecks7_trans0to1);
				}
			}
		});
		// Closing link of the loop: image 7 fades out and image 1 fades back in, and the listener
		// on klecks1_trans0to1 then restarts the 1-to-2 step.
		klecks7_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine7.startAnimation(klecks7_trans1to0);
					scene.szene1_klecksine1.startAnimation(klecks1_trans0to1);
				}
			}
		});
		// This link is first reached after one full pass, because the cycle opened with image 2
		// fading in, not image 1.
		klecks1_trans0to1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (scene.inscene) {
					scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
					scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);
				}
			}
		});		
		
		// One timer serves both click handlers. Its tasks run on the timer's own thread and do
		// nothing but set drueck back to true.
		final Timer drueckTimer = new Timer();
		
		scene.szene1_klecksine0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// drueck is a shared lock. A tap while it is false is ignored, so a tap on image 0
				// also blocks taps on the figure. Example: tap image 0 at 0 ms, and a figure tap
				// at 500 ms does nothing; the task sets drueck true at 1000 ms.
				if (scene.drueck) {
					scene.klecksineConScroll.startAnimation(klick_bounce);
					// Sound 4 plays only when soundOn is set, but the bounce and the lock happen
					// either way.
					if (scene.soundOn)
						scene.mSoundManager.playSound(4);
					scene.drueck = false;
					drueckTimer.schedule(new TimerTask() {

						@Override
						public void run() {
							scene.drueck = true;							
						}
					}, 1000);
				}

				// The listener is set on every tap, locked or not, and replaces the previous one.
				// When the bounce ends inside the scene, a fresh float animation is loaded and
				// started, so the container resumes moving up and down.
				klick_bounce.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						if (scene.inscene) {
							Animation aufab2 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene1_bewegung);
							aufab2.setFillAfter(true);
							scene.klecksineConScroll.startAnimation(aufab2);
						}
					}
				});
			}
		});
		
		scene.szene15_figur1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The figure tap plays sound 5 without any animation and holds the lock for 2000
				// ms, twice as long as a tap on image 0.
				if (scene.drueck) {
					if (scene.soundOn)
						scene.mSoundManager.playSound(5);
					scene.drueck = false;
					drueckTimer.schedule(new TimerTask() {

						@Override
						public void run() {
							scene.drueck = true;
						}
					}, 2000);
				}
			}
		});
	}
}
