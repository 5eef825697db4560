/*
 * Starts scene 15's animations when it gets a message: the eye and mouth animators, the floating
 * movement of the Klecksine container, and a crossfade chain over the blob images klecksine1 to
 * klecksine7. Each step of the chain is a Scene15KlecksAnimListenerN on a fade-in animation, which
 * fades the current image out and the next one in when that fade-in ends. Klecksine and the people
 * share one Timer and the scene's drueck flag, so a click on either blocks click sounds on both
 * for a second.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;

/**
 * This is an handler which starts the animations of the scene:
 * eyes, mouth, the floating Klecksine and the blob sequence.
 * It also sets the click listeners for Klecksine and the Leute.
 *
 */
class Scene15AniStartHandler extends Handler {
	
	/**
	 * keep a reference to our instance of Scene15
	 */
	final Scene15Interface.Scene15 scene;
	
	/**
	 * Constructor which will keep a reference to our 
	 * parent Scene15
	 * @param scene
	 */
	Scene15AniStartHandler(Scene15Interface.Scene15 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(Message msg) {
		/**
		 * Load image for the eyes
		 */
		scene.bildnameAugen = "szene1_klecksi_augen";
        // scene.new builds a fresh animator as an inner instance bound to this scene, and its
        // image name field is set just before.
        scene.AugenAni = scene.new DrawableAnimatorAugen(); // Animationen fuer Augen
        scene.AugenAni.execute(""); // Animationen fuer Augen
        /*
         * Load image for mouth
         */
        scene.bildnameMund = "szene1_klecksi_mund";
        scene.MundAni = scene.new DrawableAnimatorMund(); //Animationen fuer Mund
        scene.MundAni.execute(""); // Animationen fuer Mund
        /*
         * Push Img for eyes to visible
         */
        scene.szene1_klecksine_augen.setVisibility(ImageView.VISIBLE);
		
        /*
         * Push mouth img to visible
         */
        scene.szene1_klecksine_mund.setVisibility(ImageView.VISIBLE);
		
		// The floating movement keeps its end state through setFillAfter; a Klecksine click
		// replaces it with the bounce, and the click listener starts it again afterwards.
		Animation aufab2 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene1_bewegung);
	    aufab2.setFillAfter(true);
	    scene.klecksineConScroll.startAnimation(aufab2);
		
		Animation klick_bounce;
		klick_bounce = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene1_klick_rotate);
		klick_bounce.setFillAfter(true);
		
		// Every blob gets its own fade-in instance from the same resource, so a listener set on
		// one blob's fade-in does not fire for another blob's.
		Animation klecks1_trans1to0;
		klecks1_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks1_trans1to0.setFillAfter(true);
		
		Animation klecks1_trans0to1;
		klecks1_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks1_trans0to1.setFillAfter(true);
		
		Animation klecks2_trans1to0;
		klecks2_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);
		
		Animation klecks2_trans0to1;
		klecks2_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks2_trans0to1.setFillAfter(true);
		
		Animation klecks3_trans1to0;
		klecks3_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);
		
		Animation klecks3_trans0to1;
		klecks3_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks3_trans0to1.setFillAfter(true);
		
		Animation klecks4_trans1to0;
		klecks4_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);
		
		Animation klecks4_trans0to1;
		klecks4_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks4_trans0to1.setFillAfter(true);
		
		Animation klecks5_trans1to0;
		klecks5_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);
		
		Animation klecks5_trans0to1;
		klecks5_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks5_trans0to1.setFillAfter(true);
		
		Animation klecks6_trans1to0;
		klecks6_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);
		
		Animation klecks6_trans0to1;
		klecks6_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks6_trans0to1.setFillAfter(true);
		
		Animation klecks7_trans1to0;
		klecks7_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);
		
		Animation klecks7_trans0to1;
		klecks7_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks7_trans0to1.setFillAfter(true);
		
		// Only the base image and the first two blob images start out visible; listeners 2 to 6
		// make klecksine3 to klecksine7 visible as the chain reaches them.
		scene.szene1_klecksine0.setVisibility(View.VISIBLE);
		scene.szene1_klecksine1.setVisibility(View.VISIBLE);
		scene.szene1_klecksine2.setVisibility(View.VISIBLE);
		
		// The chain opens with klecksine1 fading out and klecksine2 fading in; klecks1_trans1to0
		// is also given to listeners 1 and 2, so this one instance later fades out klecksine2 as
		// well.
		scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
		scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);
		// each blob animation starts the next one when it ends
		klecks2_trans0to1.setAnimationListener(new Scene15KlecksAnimListener2(this, klecks1_trans1to0,
				klecks3_trans0to1));
		
		// Trace: when klecks2 fades in, klecksine2 fades out and klecksine3 fades in; when klecks3
		// fades in, klecksine3 fades out and klecksine4 fades in; this goes on to klecksine7. Each
		// step shown runs only while scene.inscene is true.
		klecks3_trans0to1.setAnimationListener(new Scene15KlecksAnimListener3(this, klecks3_trans1to0,
				klecks4_trans0to1));
		
		klecks4_trans0to1.setAnimationListener(new Scene15KlecksAnimListener4(this, klecks4_trans1to0,
				klecks5_trans0to1));
		
		klecks5_trans0to1.setAnimationListener(new Scene15KlecksAnimListener5(this, klecks5_trans1to0,
				klecks6_trans0to1));
		
		klecks6_trans0to1.setAnimationListener(new Scene15KlecksAnimListener6(this, klecks6_trans1to0,
				klecks7_trans0to1));
		
		klecks7_trans0to1.setAnimationListener(new Scene15KlecksAnimListener7(this, klecks7_trans1to0,
				klecks1_trans0to1));
		
		// Listener 1, on klecks1_trans0to1, repeats the opening step (klecksine1 out, klecksine2
		// in), so the sequence begins again whenever that fade-in is started and ends.
		klecks1_trans0to1.setAnimationListener(new Scene15KlecksAnimListener1(this, klecks1_trans1to0,
				klecks2_trans0to1));
		
		
		// One Timer serves both click listeners; its tasks run on the Timer's own thread after
		// 1000 ms and set scene.drueck back to true.
		Timer drueckTimer = new Timer();
		
		// Klecksine click: bounce, plus sound 6 when drueck and soundOn allow it.
		scene.szene1_klecksine0.setOnClickListener(new Scene15AniStartKlecksineListener(this, klick_bounce, drueckTimer));
		
		
		// People click: while drueck is true it alternates sounds through leutecount, where 1
		// plays sound 4 and sets 2, and any other value plays sound 5 and sets 1.
		scene.szene15_leute.setOnClickListener(new Scene15AniStartLeuteListener(this, drueckTimer));
	}

}
