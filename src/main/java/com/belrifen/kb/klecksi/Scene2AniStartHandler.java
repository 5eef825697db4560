/*
 * Starts scene 2's character animation when a message arrives. It starts the eye and mouth
 * animators with their image name prefixes, shows the eye and mouth views and slides the character
 * in with szene1_kommtrein. It then builds seven pairs of klecks animations whose listeners link
 * the pairs into a cycle. Taps on klecksine0 go to a KlecksClickListener that receives a new Timer
 * and the klick_bounce animation.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene2AniStartHandler extends Handler {
    final Scene2Interface.Scene2 scene;

    Scene2AniStartHandler(Scene2Interface.Scene2 scene) {
        this.scene = scene; }

    @Override
    public void handleMessage(Message msg) {

        // Each prefix is assigned before its animator is created and executed, and a fresh
        // animator object is made on every message.
        scene.bildnameAugen = "szene1_klecksi_augen";
        scene.AugenAni = scene.new DrawableAnimatorAugen();
        scene.AugenAni.execute("");
        scene.bildnameMund = "szene1_klecksi_mund";
        scene.MundAni = scene.new DrawableAnimatorMund();
        scene.MundAni.execute("");

        scene.szene1_klecksine_augen.setVisibility(View.VISIBLE);
        scene.szene1_klecksine_mund.setVisibility(View.VISIBLE);

        Animation kommtrein = AnimationUtils
                .loadAnimation(
                        scene.getActivity().getBaseContext(),
                        R.anim.szene1_kommtrein );
        // Fill-after keeps the character at the position where kommtrein ends.
        kommtrein.setFillAfter(true);
        scene.klecksineConScroll.startAnimation(kommtrein);

        final Animation klick_bounce = AnimationUtils
                .loadAnimation(
                        scene.getActivity().getBaseContext(),
                        R.anim.szene1_klick_rotate );
        // Loaded once here and handed to the click listener, which reuses it for every tap.
        klick_bounce.setFillAfter(true);

        // The seven pairs are loaded separately from the same two resources rather than shared,
        // because one Animation object holds one listener and one running state.
        final Animation klecks1_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks1_trans1to0.setFillAfter(true);
        final Animation klecks1_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks1_trans0to1.setFillAfter(true);
        final Animation klecks2_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks2_trans1to0.setFillAfter(true);
        final Animation klecks2_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks2_trans0to1.setFillAfter(true);
        final Animation klecks3_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks3_trans1to0.setFillAfter(true);
        final Animation klecks3_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks3_trans0to1.setFillAfter(true);
        final Animation klecks4_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks4_trans1to0.setFillAfter(true);
        final Animation klecks4_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks4_trans0to1.setFillAfter(true);
        final Animation klecks5_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks5_trans1to0.setFillAfter(true);
        final Animation klecks5_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks5_trans0to1.setFillAfter(true);
        final Animation klecks6_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks6_trans1to0.setFillAfter(true);
        final Animation klecks6_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks6_trans0to1.setFillAfter(true);
        final Animation klecks7_trans1to0=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);klecks7_trans1to0.setFillAfter(true);
        final Animation klecks7_trans0to1=AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);klecks7_trans0to1.setFillAfter(true);

        //Zeitversetzt bewegen der Klecksi-Flügel
        scene.szene1_klecksine0.setVisibility(View.VISIBLE);
        // Only klecksine1 and klecksine2 get animations in this method; the remaining pairs are
        // reached only through the listener chain below.
        scene.szene1_klecksine1.setVisibility(View.VISIBLE);
        scene.szene1_klecksine2.setVisibility(View.VISIBLE);
        scene.szene1_klecksine1.startAnimation(klecks1_trans1to0);
        scene.szene1_klecksine2.startAnimation(klecks2_trans0to1);

        // Each listener gets this handler plus two animations. The trans0to1 it is set on points
        // on to the next number's trans0to1 (2 to 3, 3 to 4, and so on through 7 to 1 and 1 to 2),
        // so the links form a closed loop. What is started and on which view is decided inside the
        // listener classes.
        klecks2_trans0to1.setAnimationListener(new KlecksAnimListener1(this,  klecks1_trans1to0, klecks3_trans0to1));
        klecks3_trans0to1.setAnimationListener(new KlecksAnimListener2( this, klecks3_trans1to0, klecks4_trans0to1));
        klecks4_trans0to1.setAnimationListener(new KlecksAnimListener3( this, klecks4_trans1to0, klecks5_trans0to1));
        klecks5_trans0to1.setAnimationListener(new KlecksAnimListener4( this, klecks5_trans1to0, klecks6_trans0to1));
        klecks6_trans0to1.setAnimationListener(new KlecksAnimListener5( this, klecks6_trans1to0, klecks7_trans0to1));
        klecks7_trans0to1.setAnimationListener(new KlecksAnimListener6( this, klecks7_trans1to0, klecks1_trans0to1));
        klecks1_trans0to1.setAnimationListener(new KlecksAnimListener7( this, klecks1_trans1to0, klecks2_trans0to1));


        // A new Timer is made on every start message and is handed only to the click listener.
        final Timer drueckTimer = new Timer();
        scene.szene1_klecksine0.setOnClickListener( new KlecksClickListener( this, drueckTimer, klick_bounce) );


    }
}
