/*
 * Starts the scene's animations when a message arrives. It starts animations on the Klecksine
 * container and arms a one-second click lock on the figure and the background. It also sets up a
 * chain of paired animations that moves through seven blob views in turn and loops back, and it
 * launches the eye and mouth frame animators. The chain and the click lock share state with the
 * scene through inscene, drueck, soundOn and the sound manager. Every chain step checks inscene,
 * so the loop stops extending once the scene is left.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene8AniStartHandler
extends Handler {
    /**
     * Scene whose views, flags and sound manager this handler drives; the message content itself
     * is never read.
     */
    final Scene8Interface.Scene8 scene;

    Scene8AniStartHandler(final Scene8Interface.Scene8 scene) {
        this.scene=scene;
    }

    /**
     * The no-argument Handler constructor binds this handler to the creating thread's looper.
     * Because this method touches views, that thread must be the UI thread.
     */
    public void handleMessage(Message msg) {
        // Each step of the chain needs its own Animation instance, because the listener that
        // continues the chain is attached per instance. setFillAfter keeps each view at the final
        // state of its animation until its next one starts.
        Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks1_trans1to0.setFillAfter(true);

        Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks1_trans0to1.setFillAfter(true);

        Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks2_trans1to0.setFillAfter(true);

        Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks2_trans0to1.setFillAfter(true);

        Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks3_trans1to0.setFillAfter(true);

        Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks3_trans0to1.setFillAfter(true);

        Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks4_trans1to0.setFillAfter(true);

        Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks4_trans0to1.setFillAfter(true);

        Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks5_trans1to0.setFillAfter(true);

        Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks5_trans0to1.setFillAfter(true);

        Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks6_trans1to0.setFillAfter(true);

        Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks6_trans0to1.setFillAfter(true);

        Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks7_trans1to0.setFillAfter(true);

        Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks7_trans0to1.setFillAfter(true);

        Animation mund1_trans1to0 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        mund1_trans1to0.setFillAfter(true);

        Animation mund1_trans0to1 = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        mund1_trans0to1.setFillAfter(true);

        Animation rotate = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_rotate);
        rotate.setFillAfter(true);
        scene.klecksineConScroll.startAnimation(rotate);   // and get it started

        // The click animation is loaded once and reused by both click listeners below.
        Animation rotateklick = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene3_rotate_klick);
        rotateklick.setFillAfter(true);

        // One Timer serves both click listeners, and its tasks run on the timer's own thread
        // rather than the UI thread.
        final Timer drueckTimer = new Timer();

        // Clicks are debounced through scene.drueck: an accepted click clears it, and a task 1000
        // ms later sets it again. With clicks at 0 ms, 400 ms and 1100 ms, only the first and
        // third start the spin and sound 4. The flag is shared with the background listener, so a
        // click on either view blocks both for that second.
        scene.szene3_klecksine1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (scene.drueck) {
                    scene.layerklecksine.startAnimation(rotateklick);
                    // Sound 4 plays only while sound is switched on; the spin runs either way.
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(4);
                    }
                    scene.drueck = false;
                    drueckTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            scene.drueck = true;
                        }
                    }, 1000);
                };
            }
        });

        // Same handling as the figure's listener, sharing its flag and timer.
        scene.bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (scene.drueck) {
                    scene.layerklecksine.startAnimation(rotateklick);
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(4);
                    }
                    scene.drueck = false;
                    drueckTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            scene.drueck = true;
                        }
                    }, 1000);
                };
            }
        });

        // Views 0 to 2 are shown at once. Views 3 to 7 become visible only as the chain reaches
        // them and stay visible afterwards.
        scene.szene3_klecksine0.setVisibility(View.VISIBLE);
        scene.szene3_klecksine1.setVisibility(View.VISIBLE);
        scene.szene3_klecksine2.setVisibility(View.VISIBLE);
        // These two starts open the chain: view 1 runs the 1-to-0 animation while view 2 runs
        // 0-to-1, whose end triggers the next step.
        scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
        scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);


        // The step pattern: when view n's 0-to-1 animation ends, view n runs a 1-to-0 animation
        // and view n+1 runs its own 0-to-1 animation, whose listener continues the chain. Here
        // view 2 is given klecks1_trans1to0, the same instance view 1 uses.
        klecks2_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Checking inscene at each end stops the chain once the scene is left, because no
                // further animation is started.
                if (scene.inscene) {
                    scene.szene3_klecksine3.setVisibility(View.VISIBLE);
                    scene.szene3_klecksine2.startAnimation(klecks1_trans1to0);
                    scene.szene3_klecksine3.startAnimation(klecks3_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        klecks3_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine4.setVisibility(View.VISIBLE);
                    scene.szene3_klecksine3.startAnimation(klecks3_trans1to0);
                    scene.szene3_klecksine4.startAnimation(klecks4_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        klecks4_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine5.setVisibility(View.VISIBLE);
                    scene.szene3_klecksine4.startAnimation(klecks4_trans1to0);
                    scene.szene3_klecksine5.startAnimation(klecks5_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        klecks5_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine6.setVisibility(View.VISIBLE);
                    scene.szene3_klecksine5.startAnimation(klecks5_trans1to0);
                    scene.szene3_klecksine6.startAnimation(klecks6_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        klecks6_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine7.setVisibility(View.VISIBLE);
                    scene.szene3_klecksine6.startAnimation(klecks6_trans1to0);
                    scene.szene3_klecksine7.startAnimation(klecks7_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // Last step: view 7 runs its 1-to-0 animation and view 1 restarts with 0-to-1 instead of a
        // new view being shown. This closes the loop 1, 2, ..., 7, 1.
        klecks7_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine7.startAnimation(klecks7_trans1to0);
                    scene.szene3_klecksine1.startAnimation(klecks1_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // The end of view 1's 0-to-1 animation replays the opening pair, so the cycle repeats
        // without a count while inscene stays true.
        klecks1_trans0to1.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (scene.inscene) {
                    scene.szene3_klecksine1.startAnimation(klecks1_trans1to0);
                    scene.szene3_klecksine2.startAnimation(klecks2_trans0to1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // The eye animator is created through the scene instance because it is an inner class of
        // that scene. Its base name is set before the animator is created and started.
        scene.bildnameAugen = "kleckse_klecks_augen";
        scene.AugenAni = scene.new DrawableAnimatorAugen();
        scene.AugenAni.execute("");

        // Same order for the mouth, with its own base name.
        scene.bildnameMund = "kleckse_klecks_mund";
        scene.MundAni = scene.new DrawableAnimatorMund();
        scene.MundAni.execute("");

        Animation weg = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene8_klecksine_weg);
        weg.setFillAfter(true);
        scene.klecksineConScroll.startAnimation(weg);   // and get it started
    }
}
