/*
 * On any message, starts the scene's animations: a rotation on klecksineConScroll, click reactions
 * on szene3_klecksine1 and bg that rotate layerklecksine and play sound 4, an endless relay of
 * animations across szene3_klecksine1 to 7, and the Augen and Mund animators. The relay is carried
 * only by animation end listeners, and each one goes on only while scene.inscene is true. Every
 * call loads new Animation objects, so each call builds its own relay.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene4AniStartHandler extends Handler {

	Scene4Interface.Scene4 scene;

	Scene4AniStartHandler(Scene4Interface.Scene4 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {

	// Each blob gets its own pair loaded from the same two resources, because a listener is set
	// per Animation instance and the relay needs separate listeners for each step.
	Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		// setFillAfter(true) keeps a view at the end transformation of its last animation, so it
		// does not snap back between relay steps.
		klecks1_trans1to0.setFillAfter(true);
		Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks1_trans0to1.setFillAfter(true);

		Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);
		Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks2_trans0to1.setFillAfter(true);

		Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);
		Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks3_trans0to1.setFillAfter(true);

		Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);
		Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks4_trans0to1.setFillAfter(true);

		Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);
		Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks5_trans0to1.setFillAfter(true);

		Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);
		Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks6_trans0to1.setFillAfter(true);

		Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);
		Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks7_trans0to1.setFillAfter(true);

		Animation mund1_trans1to0 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		mund1_trans1to0.setFillAfter(true);
		Animation mund1_trans0to1 = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		mund1_trans0to1.setFillAfter(true);

		// The rotation starts at once and is not part of the relay.
		Animation rotate = AnimationUtils.loadAnimation(
				scene.getActivity().getBaseContext(), R.anim.szene3_rotate);
		rotate.setFillAfter(true);

		scene.klecksineConScroll.startAnimation(rotate);

		// Declared final so the anonymous click listeners can capture it; both click reactions
		// share this one instance.
		final Animation rotateklick = AnimationUtils.loadAnimation(scene.getActivity()
				.getBaseContext(), R.anim.szene3_rotate_klick);
		rotateklick.setFillAfter(true);

		
		// A tap on this blob rotates layerklecksine and plays sound 4 only when soundOn is set;
		// unlike bg it has no one-second lock.
		scene.szene3_klecksine1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				scene.layerklecksine.startAnimation(rotateklick);

				// Sound anstellen wenn Sound an
				if (scene.soundOn) {
					scene.mSoundManager.playSound(4);
				}
			}
		});

		// Timer fuer verzoegerung der Klick-Animation
		final Timer drueckTimer = new Timer();

		// Example with taps at 0 ms, 400 ms and 1100 ms: the first runs and clears drueck, the
		// second finds drueck false and does nothing, the third runs because the timer task set
		// drueck back at 1000 ms. The reset runs on the Timer's own thread, not the UI thread.
		scene.bg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (scene.drueck == true) {
					// drueck=false verhindert mehrmaliges klicken innerhalb von 1 Sekunde
					scene.drueck = false;
					// Nach einer Sekunde wird drueck wieder auf true gesetzt
					drueckTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							scene.drueck = true;
						}
					}, 1000);

					scene.layerklecksine.startAnimation(rotateklick);
					// Sound anstellen wenn Sound an
					if (scene.soundOn) {
						scene.mSoundManager.playSound(4);
					}
				}

			}
		});

		// Only blobs 0 to 2 are shown at the start; 3 to 7 are made visible by the relay when
		// their turn comes.
		scene.szene3_klecksine0.setVisibility(View.VISIBLE);
		scene.szene3_klecksine1.setVisibility(View.VISIBLE);
		scene.szene3_klecksine2.setVisibility(View.VISIBLE);

		// Opening step of the relay: klecksine1 runs trans1to0 while klecksine2 runs trans0to1,
		// and the end of klecks2_trans0to1 drives the next step.
		scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
		scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);

		// Kette der Klecks-Animationen: jedes Ende startet den naechsten Klecks
		klecks2_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Each handover makes the next blob visible, gives the current blob a 1to0
				// animation and the next one its 0to1, whose end triggers the following step; the
				// order is 1, 2, 3, 4, 5, 6, 7, then back to 1.
				if (scene.inscene) {
					scene.szene3_klecksine3.setVisibility(View.VISIBLE);

					scene.szene3_klecksine2.startAnimation(klecks1_trans1to0);
					scene.szene3_klecksine3.startAnimation(klecks3_trans0to1);
				}
			}
		});

		klecks3_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Same handover from blob 3 to blob 4; with inscene false the chain stops here
				// once the running animation ends.
				if (scene.inscene) {
					scene.szene3_klecksine4.setVisibility(View.VISIBLE);

					scene.szene3_klecksine3.startAnimation(klecks3_trans1to0);
					scene.szene3_klecksine4.startAnimation(klecks4_trans0to1);

				}
			}
		});

		klecks4_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Same handover from blob 4 to blob 5.
				if (scene.inscene) {
					scene.szene3_klecksine5.setVisibility(View.VISIBLE);

					scene.szene3_klecksine4.startAnimation(klecks4_trans1to0);
					scene.szene3_klecksine5.startAnimation(klecks5_trans0to1);
				}
			}
		});

		klecks5_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Same handover from blob 5 to blob 6.
				if (scene.inscene) {
					scene.szene3_klecksine6.setVisibility(View.VISIBLE);

					scene.szene3_klecksine5.startAnimation(klecks5_trans1to0);
					scene.szene3_klecksine6.startAnimation(klecks6_trans0to1);
				}
			}
		});

		klecks6_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Same handover from blob 6 to blob 7.
				if (scene.inscene) {
					scene.szene3_klecksine7.setVisibility(View.VISIBLE);

					scene.szene3_klecksine6.startAnimation(klecks6_trans1to0);
					scene.szene3_klecksine7.startAnimation(klecks7_trans0to1);
				}
			}
		});

		klecks7_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Closing step: blob 7 leaves and klecksine1 runs klecks1_trans0to1, whose
				// listener below starts the opening pair again. No setVisibility is needed,
				// because klecksine1 was made visible at the start.
				if (scene.inscene) {
					scene.szene3_klecksine7.startAnimation(klecks7_trans1to0);
					scene.szene3_klecksine1.startAnimation(klecks1_trans0to1);
				}
			}
		});

		// Kette wieder von vorne beginnen
		klecks1_trans0to1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Starts the same pair as the opening step, so the relay repeats without end while
				// inscene holds.
				if (scene.inscene) {
					scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
					scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);
				}
			}
		});

		// Augen animierte Grafik
		scene.bildnameAugen = "kleckse_klecks_augen";
		// bildnameAugen is set before the animator is made and executed; scene.new creates it as
		// an inner instance bound to this scene, stored in AugenAni.
		scene.AugenAni = scene.new DrawableAnimatorAugen();
		scene.AugenAni.execute("");

		// Mund-Animation
		// Mund animierte Grafik initialisieren
		scene.bildnameMund = "kleckse_klecks_mund";
		// Same pattern for the Mund animator, with bildnameMund set first and the instance stored
		// in MundAni.
		scene.MundAni = scene.new DrawableAnimatorMund();
		scene.MundAni.execute("");
				
	}
};
