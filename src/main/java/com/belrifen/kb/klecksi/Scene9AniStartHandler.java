/*
 * Starts the scene's motion when a message arrives. It launches a new scroll thread that reports
 * to the scene's scroll handler and starts the szene5_klecksine_hinauf animation on the Klecksine
 * container. It also sets up a chain of paired animations across seven blob views that loops back
 * to the first. Steps two and three use dedicated listener classes that receive this handler and
 * two animations; the other steps are inline and each checks inscene, so the loop stops extending
 * once the scene is left.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class Scene9AniStartHandler extends Handler {
	final Scene9Interface.Scene9 scene9;

	Scene9AniStartHandler(Scene9Interface.Scene9 scene9) {
		super();
		this.scene9 = scene9;
	}

	/**
	 * The no-argument super constructor binds this handler to the creating thread's looper.
	 * Because views are touched here, that must be the UI thread.
	 */
	public void handleMessage(Message msg) {
		// Every message starts another ScrollThread and replaces the scene's reference to the
		// previous one.
		scene9.scroller = new ScrollThread(scene9.scrollHandler);
		scene9.scroller.start();
		// Each view and direction gets its own Animation instance, because the chain attaches its
		// continuing listener per instance. setFillAfter keeps the end state of each animation
		// until the view's next one starts.
		Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks1_trans1to0.setFillAfter(true);

		Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks1_trans0to1.setFillAfter(true);

		Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);

		Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks2_trans0to1.setFillAfter(true);

		Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);

		Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks3_trans0to1.setFillAfter(true);

		Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);

		Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks4_trans0to1.setFillAfter(true);

		Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);

		Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks5_trans0to1.setFillAfter(true);

		Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);

		Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks6_trans0to1.setFillAfter(true);

		Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);

		Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene3_klecks_trans0to1);
		klecks7_trans0to1.setFillAfter(true);

		Animation hinaufAni = AnimationUtils.loadAnimation(scene9.getActivity().getBaseContext(),
				R.anim.szene5_klecksine_hinauf);
		hinaufAni.setFillAfter(true);

		scene9.klecksineConScroll.startAnimation(hinaufAni);

		// Views 0 to 2 are visible from the start; views 3 to 7 become visible only when the chain
		// reaches them.
		scene9.szene3_klecksine0.setVisibility(View.VISIBLE);
		scene9.szene3_klecksine1.setVisibility(View.VISIBLE);
		scene9.szene3_klecksine2.setVisibility(View.VISIBLE);

		// Opening pair: view 1 runs 1-to-0 while view 2 runs 0-to-1, whose end continues the
		// chain.
		scene9.szene3_klecksine1.startAnimation(klecks1_trans1to0);
		scene9.szene3_klecksine2.startAnimation(klecks2_trans0to1);

		// This listener receives the 1-to-0 instance first started on view 1 and view 3's 0-to-1
		// animation.
		klecks2_trans0to1.setAnimationListener(new Scene9KlecksAnimListener2(this, klecks1_trans1to0,
				klecks3_trans0to1));

		klecks3_trans0to1.setAnimationListener(new Scene9KlecksAnimListener3(this, klecks3_trans1to0,
				klecks4_trans0to1));

		// When view 4's 0-to-1 animation ends, view 5 is shown, view 4 runs its 1-to-0 animation
		// and view 5 starts 0-to-1. The next two steps follow the same pattern for views 5 to 7.
		klecks4_trans0to1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (scene9.inscene) {
					scene9.szene3_klecksine5.setVisibility(View.VISIBLE);

					scene9.szene3_klecksine4.startAnimation(klecks4_trans1to0);
					scene9.szene3_klecksine5.startAnimation(klecks5_trans0to1);
				}
			}
		});

		klecks5_trans0to1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (scene9.inscene) {
					scene9.szene3_klecksine6.setVisibility(View.VISIBLE);

					scene9.szene3_klecksine5.startAnimation(klecks5_trans1to0);
					scene9.szene3_klecksine6.startAnimation(klecks6_trans0to1);
				}
			}
		});

		klecks6_trans0to1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (scene9.inscene) {
					scene9.szene3_klecksine7.setVisibility(View.VISIBLE);

					scene9.szene3_klecksine6.startAnimation(klecks6_trans1to0);
					scene9.szene3_klecksine7.startAnimation(klecks7_trans0to1);
				}
			}
		});

		// Final step: view 7 runs 1-to-0 and view 1 restarts 0-to-1, so the sequence 1, 2, ..., 7,
		// 1 repeats.
		klecks7_trans0to1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (scene9.inscene) {
					scene9.szene3_klecksine7.startAnimation(klecks7_trans1to0);
					scene9.szene3_klecksine1.startAnimation(klecks1_trans0to1);
				}
			}

		});
		// The end of view 1's 0-to-1 animation replays the opening pair, restarting the cycle
		// without limit while inscene is true.
		klecks1_trans0to1.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (scene9.inscene) {
					scene9.szene3_klecksine1.startAnimation(klecks1_trans1to0);
					scene9.szene3_klecksine2.startAnimation(klecks2_trans0to1);
				}
			}
		});

	}
}
