/*
 * Starts the animated part of scene 10 when a message arrives, which Scene10AniStartTask sends
 * from its timer. It slides the figure container in, starts a looping relay of fades across the
 * szene3_klecksine views and sets the six blob containers drifting with cloud animations. It also
 * installs the click listeners for the camera, the six paint blobs and the figure. Every view used
 * is a field of the Scene10 fragment, which must be attached to its activity because each
 * animation is loaded from that context.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene10AniStartHandler
  extends Handler
{
  final Scene10Interface.Scene10 scene;

  Scene10AniStartHandler(Scene10Interface.Scene10 scene10)
  {
    this.scene = scene10;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // The figure's slide-in reuses scene 6's animation resource; fill-after keeps the container at
    // its final position instead of jumping back when the animation ends.
    Animation hereinAni = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene6_klecksine_herein);
    hereinAni.setFillAfter(true);
    this.scene.klecksineConScroll.startAnimation(hereinAni);
    // Each blob gets its own fade-out and fade-in objects loaded from the two shared resources, so
    // each listener below is attached to a distinct instance. Fill-after keeps a blob at its end
    // state between steps.
    Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks1_trans1to0.setFillAfter(true);
    Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks1_trans0to1.setFillAfter(true);
    Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks2_trans1to0.setFillAfter(true);
    Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks2_trans0to1.setFillAfter(true);
    Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks3_trans1to0.setFillAfter(true);
    Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks3_trans0to1.setFillAfter(true);
    Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks4_trans1to0.setFillAfter(true);
    Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks4_trans0to1.setFillAfter(true);
    Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks5_trans1to0.setFillAfter(true);
    Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks5_trans0to1.setFillAfter(true);
    Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks6_trans1to0.setFillAfter(true);
    Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks6_trans0to1.setFillAfter(true);
    Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
    klecks7_trans1to0.setFillAfter(true);
    Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
    klecks7_trans0to1.setFillAfter(true);
    // Only klecksine0 to 2 are shown now; klecksine3 to 6 become visible when the relay first
    // reaches them.
    this.scene.szene3_klecksine0.setVisibility(View.VISIBLE);
    this.scene.szene3_klecksine1.setVisibility(View.VISIBLE);
    this.scene.szene3_klecksine2.setVisibility(View.VISIBLE);
    // The relay begins with klecksine1 fading out and klecksine2 fading in; the end of
    // klecks2_trans0to1 triggers listener 2 below.
    this.scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
    this.scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);
    // One timer is shared by the camera listener and the listeners of blobs 4 to 6 and the figure.
    // After each photo the camera schedules a task on it 3000 ms later.
    Timer drueckTimer = new Timer();
    this.scene.foto.setOnClickListener(new Scene10FotoClickListener(this, drueckTimer));
    // each fade-in hands over to the next blob, the last one back to the first
    klecks2_trans0to1.setAnimationListener(new Scene10KlecksAnimListener2(this, klecks1_trans1to0, klecks3_trans0to1));
    klecks3_trans0to1.setAnimationListener(new Scene10KlecksAnimListener3(this, klecks3_trans1to0, klecks4_trans0to1));
    klecks4_trans0to1.setAnimationListener(new Scene10KlecksAnimListener4(this, klecks4_trans1to0, klecks5_trans0to1));
    klecks5_trans0to1.setAnimationListener(new Scene10KlecksAnimListener5(this, klecks5_trans1to0, klecks6_trans0to1));
    klecks6_trans0to1.setAnimationListener(new Scene10KlecksAnimListener6(this, klecks6_trans1to0, klecks7_trans0to1));
    klecks7_trans0to1.setAnimationListener(new Scene10KlecksAnimListener7(this, klecks7_trans1to0, klecks1_trans0to1));
    klecks1_trans0to1.setAnimationListener(new Scene10KlecksAnimListener1(this, klecks1_trans1to0, klecks2_trans0to1));
    this.scene.szene1_malklecks1.setOnClickListener(new Scene10Malklecks1ClickListener(this));
    this.scene.szene1_malklecks2.setOnClickListener(new Scene10Malklecks2ClickListener(this));
    this.scene.szene1_malklecks3.setOnClickListener(new Scene10Malklecks3ClickListener(this));
    this.scene.szene1_malklecks4.setOnClickListener(new Scene10Malklecks4ClickListener(this, drueckTimer));
    this.scene.szene1_malklecks5.setOnClickListener(new Scene10Malklecks5ClickListener(this, drueckTimer));
    this.scene.szene1_malklecks6.setOnClickListener(new Scene10Malklecks6ClickListener(this, drueckTimer));
    // Each of the six blob containers drifts with its own cloud animation from scene 23's
    // resources and is held at its end position by fill-after.
    Animation wolke1nAni = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke1);
    wolke1nAni.setFillAfter(true);
    this.scene.malklecks1ConScroll.startAnimation(wolke1nAni);
    Animation wolken2Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke2);
    wolken2Ani.setFillAfter(true);
    this.scene.malklecks2ConScroll.startAnimation(wolken2Ani);
    Animation wolken3Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke3);
    wolken3Ani.setFillAfter(true);
    this.scene.malklecks3ConScroll.startAnimation(wolken3Ani);
    Animation wolken4Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke4);
    wolken4Ani.setFillAfter(true);
    this.scene.malklecks4ConScroll.startAnimation(wolken4Ani);
    Animation wolken5Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke5);
    wolken5Ani.setFillAfter(true);
    this.scene.malklecks5ConScroll.startAnimation(wolken5Ani);
    Animation wolken6Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke6);
    wolken6Ani.setFillAfter(true);
    this.scene.malklecks6ConScroll.startAnimation(wolken6Ani);
    // The figure's click listener gets the rotation animation and the shared timer. It is attached
    // to klecksine1, one of the views in the fade relay.
    Animation rotateklick = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene3_rotate_klick);
    rotateklick.setFillAfter(true);
    this.scene.szene3_klecksine1.setOnClickListener(new Scene10KlecksineClickListener(this, rotateklick, drueckTimer));
  }
}
