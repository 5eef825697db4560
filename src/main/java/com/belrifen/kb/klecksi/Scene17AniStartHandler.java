/*
 * Starts scene 17's animations when a message arrives. The character layer rotates while its
 * container scales; when the scale ends inside the scene, the explosion animation starts and every
 * blob, mouth and eye view is cleared and hidden. Until then, the same seven-image cross-fade loop
 * as in scene 16 runs through chained end listeners, each step guarded by inscene. Taps on blob
 * image 0 go to Scene17KlecksineClickListener. Taps on the explosion view play a sound and take
 * the shared drueck lock, which a Timer releases after one second.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

class Scene17AniStartHandler extends Handler {
    final Scene17Interface.Scene17 scene17;

    Scene17AniStartHandler(Scene17Interface.Scene17 scene) {
        super();
        this.scene17 = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        // Rotation on layerklecksine and scaling on klecksineConScroll run at the same time on two
        // different views; fill-after keeps each final transform once it ends.
        Animation klecksirotateAni = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene17_rotate);
        klecksirotateAni.setFillAfter(true);
        this.scene17.layerklecksine.startAnimation(klecksirotateAni);

        Animation klecksiscaleAni = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene17_scale);
        klecksiscaleAni.setFillAfter(true);
        this.scene17.klecksineConScroll.startAnimation(klecksiscaleAni);

        // exploAni is loaded here but only started from the scale's end listener, which captures
        // it.
        Animation exploAni = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene17_explo);
        exploAni.setFillAfter(true);

        // One timer is shared by both click listeners, and its tasks run on the timer's own
        // thread.
        Timer drueckTimer = new Timer();
        // Blob image 0 gets its own listener class, which receives this handler and the shared
        // timer.
        this.scene17.szene1_klecksine0.setOnClickListener(new Scene17KlecksineClickListener(this, drueckTimer));
        this.scene17.szene17_explo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // A tap while drueck is false is ignored. Sound 4 plays only when soundOn is set,
                // but the one-second lock is taken either way. Example: tap at 0 ms, and a tap at
                // 600 ms does nothing; at 1000 ms the task sets drueck true again.
                if (scene17.drueck) {
                    if (scene17.soundOn) {
                        scene17.mSoundManager.playSound(4);
                    }
                    scene17.drueck = false;
                    // Re-enable the click after one second
                    drueckTimer.schedule(new TimerTask() {
                        public void run() {
                            scene17.drueck = true;
                        }
                    }, 1000);
                }
            }
        });
        // The end of the scale marks the end of the blob phase and triggers the explosion. Nothing
        // happens if the scene was left before the scale finished.
        klecksiscaleAni.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (scene17.inscene) {
                    scene17.szene17_explo.startAnimation(exploAni);
                    // Animations are cleared before the views are hidden, so no fill-after
                    // transform remains on them.
                    scene17.klecksineConScroll.clearAnimation();
                    scene17.layerklecksine.clearAnimation();
                    scene17.szene1_klecksine0.clearAnimation();
                    scene17.szene1_klecksine1.clearAnimation();
                    scene17.szene1_klecksine2.clearAnimation();
                    scene17.szene1_klecksine3.clearAnimation();
                    scene17.szene1_klecksine4.clearAnimation();
                    scene17.szene1_klecksine5.clearAnimation();
                    scene17.szene1_klecksine6.clearAnimation();
                    scene17.szene1_klecksine7.clearAnimation();
                    scene17.szene1_klecksine0.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine1.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine2.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine3.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine4.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine5.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine6.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine7.setVisibility(View.INVISIBLE);
                    // Mouth and eyes are hidden together with the blobs.
                    scene17.szene1_klecksine_mund.setVisibility(View.INVISIBLE);
                    scene17.szene1_klecksine_augen.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Every blob image gets its own fade-out and fade-in instance, all loaded from the same
        // two resources, so each fade-in can carry its own end listener. Fill-after holds every
        // fade at its end state.
        Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks1_trans1to0.setFillAfter(true);
        final Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks1_trans0to1.setFillAfter(true);

        Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks2_trans1to0.setFillAfter(true);
        final Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks2_trans0to1.setFillAfter(true);

        Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks3_trans1to0.setFillAfter(true);
        final Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks3_trans0to1.setFillAfter(true);

        Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks4_trans1to0.setFillAfter(true);
        final Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks4_trans0to1.setFillAfter(true);

        Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks5_trans1to0.setFillAfter(true);
        final Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks5_trans0to1.setFillAfter(true);

        Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks6_trans1to0.setFillAfter(true);
        final Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks6_trans0to1.setFillAfter(true);

        Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans1to0);
        klecks7_trans1to0.setFillAfter(true);
        final Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(this.scene17.getActivity().getBaseContext(), R.anim.szene3_klecks_trans0to1);
        klecks7_trans0to1.setFillAfter(true);
        // Only images 0 to 2 are visible at the start; images 3 to 7 are shown one by one as the
        // chain reaches them.
        this.scene17.szene1_klecksine0.setVisibility(View.VISIBLE);
        this.scene17.szene1_klecksine1.setVisibility(View.VISIBLE);
        this.scene17.szene1_klecksine2.setVisibility(View.VISIBLE);
        // The loop opens with image 1 fading out while image 2 fades in. Each fade-in's end then
        // starts the next step: 2 to 3, up to 7 to 1, then 1 to 2 again.
        this.scene17.szene1_klecksine1.startAnimation(klecks1_trans1to0);
        this.scene17.szene1_klecksine2.startAnimation(klecks2_trans0to1);
        // Each blob fading in hands over to the next one, looping from 7 back to 1
        klecks2_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // While inscene holds, image 2 fades out and image 3 is made visible and fades in;
                // once it is false, the chain stops after the running fade.
                if (scene17.inscene) {
                    scene17.szene1_klecksine3.setVisibility(View.VISIBLE);
                    scene17.szene1_klecksine2.startAnimation(klecks2_trans1to0);
                    scene17.szene1_klecksine3.startAnimation(klecks3_trans0to1);
                }
            }
        });
        klecks3_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Same step one image later: image 3 fades out and image 4 fades in.
                if (scene17.inscene) {
                    scene17.szene1_klecksine4.setVisibility(View.VISIBLE);
                    scene17.szene1_klecksine3.startAnimation(klecks3_trans1to0);
                    scene17.szene1_klecksine4.startAnimation(klecks4_trans0to1);
                }
            }
        });
        klecks4_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Image 4 fades out and image 5 is shown and fades in.
                if (scene17.inscene) {
                    scene17.szene1_klecksine5.setVisibility(View.VISIBLE);
                    scene17.szene1_klecksine4.startAnimation(klecks4_trans1to0);
                    scene17.szene1_klecksine5.startAnimation(klecks5_trans0to1);
                }
            }
        });
        klecks5_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Image 5 fades out and image 6 is shown and fades in.
                if (scene17.inscene) {
                    scene17.szene1_klecksine6.setVisibility(View.VISIBLE);
                    scene17.szene1_klecksine5.startAnimation(klecks5_trans1to0);
                    scene17.szene1_klecksine6.startAnimation(klecks6_trans0to1);
                }
            }
        });
        klecks6_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Image 6 fades out and image 7, the last one made visible, fades in.
                if (scene17.inscene) {
                    scene17.szene1_klecksine7.setVisibility(View.VISIBLE);
                    scene17.szene1_klecksine6.startAnimation(klecks6_trans1to0);
                    scene17.szene1_klecksine7.startAnimation(klecks7_trans0to1);
                }
            }
        });
        klecks7_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // Closing link: image 7 fades out and image 1, visible since the start, fades back in,
            // which leads to the listener below.
            public void onAnimationEnd(Animation animation) {
                if (scene17.inscene) {
                    scene17.szene1_klecksine7.startAnimation(klecks7_trans1to0);
                    scene17.szene1_klecksine1.startAnimation(klecks1_trans0to1);
                }
            }
        });
        klecks1_trans0to1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // First reached after one full pass, because the loop opened with image 2 fading in;
            // it restarts the 1-to-2 step.
            public void onAnimationEnd(Animation animation) {
                if (scene17.inscene) {
                    scene17.szene1_klecksine1.startAnimation(klecks1_trans1to0);
                    scene17.szene1_klecksine2.startAnimation(klecks2_trans0to1);
                }
            }
        });
    }
}
