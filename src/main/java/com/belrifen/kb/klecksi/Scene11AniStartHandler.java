/*
 * Wires tap handling for seven view pairs in the scene: rot_mitte, gelb, braun, rot_links,
 * rot_rechts, gruen and blau_oben. Each pair has views 1 and 2 plus one boolean. Tapping view 1
 * while the boolean is true hides 1, shows 2 and clears the boolean; tapping view 2 while it is
 * false reverses that. The boolean thus records which view of the pair is showing, and a tap that
 * does not match it changes nothing. Each handled message installs new listeners, replacing any
 * set earlier on the same fourteen views.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class Scene11AniStartHandler extends Handler {
    final Scene11Interface.Scene11 scene;

    Scene11AniStartHandler(Scene11Interface.Scene11 scene) {
        this.scene = scene;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message content is ignored; only its arrival matters.
        this.scene.szene7_rot_mitte1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, toString() is the listener's own, so the log tag
                // names the listener object rather than this handler.
                Log.d(toString(), "rot_mitte1 wurde gedrueckt " + scene.rot_mitte_count);
                // True means mitte1 is the one to switch away from; sound 4 plays on this switch
                // and sound 5 on the way back.
                if (scene.rot_mitte_count) {
                    // Only the sound depends on soundOn; the views and the flag switch either way.
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(4);
                    }
                    scene.szene7_rot_mitte1.setVisibility(View.INVISIBLE);
                    scene.szene7_rot_mitte2.setVisibility(View.VISIBLE);
                    // Flipping the flag is what lets the mitte2 listener accept the next tap;
                    // without it the pair would stay locked.
                    scene.rot_mitte_count = false;
                    Log.d(toString(), "neuer counter ist nun: " + scene.rot_mitte_count);
                }
            }
        });
        // Return switch of the rot_mitte pair: only while rot_mitte_count is false, it shows
        // mitte1 again, hides mitte2, sets the flag true and logs the new value.
        this.scene.szene7_rot_mitte2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(toString(), "rot_mitte2 wurde gedrueckt " + scene.rot_mitte_count);
                // Guarded on the opposite value to the mitte1 listener, so the two listeners can
                // only switch the pair in alternation.
                if (!scene.rot_mitte_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(5);
                    }
                    scene.szene7_rot_mitte1.setVisibility(View.VISIBLE);
                    scene.szene7_rot_mitte2.setVisibility(View.INVISIBLE);
                    scene.rot_mitte_count = true;
                    Log.d(toString(), "neuer counter ist nun " + scene.rot_mitte_count);
                }
            }
        });
        // The gelb pair follows the same pattern, with sound 5 forward and sound 6 back.
        this.scene.szene7_gelb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.gelb_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(5);
                    }
                    scene.szene7_gelb1.setVisibility(View.INVISIBLE);
                    scene.szene7_gelb2.setVisibility(View.VISIBLE);
                    scene.gelb_count = false;
                }
            }
        });
        // Reverse of the gelb1 listener: afterwards gelb1 is visible and gelb_count is true again.
        this.scene.szene7_gelb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.gelb_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(6);
                    }
                    scene.szene7_gelb1.setVisibility(View.VISIBLE);
                    scene.szene7_gelb2.setVisibility(View.INVISIBLE);
                    scene.gelb_count = true;
                }
            }
        });
        // The braun pair plays sound 7 in both directions.
        this.scene.szene7_braun1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.braun_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(7);
                    }
                    scene.szene7_braun1.setVisibility(View.INVISIBLE);
                    scene.szene7_braun2.setVisibility(View.VISIBLE);
                    scene.braun_count = false;
                }
            }
        });
        // Puts braun1 back on screen and sets braun_count true, so braun1 accepts the next tap.
        this.scene.szene7_braun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.braun_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(7);
                    }
                    scene.szene7_braun1.setVisibility(View.VISIBLE);
                    scene.szene7_braun2.setVisibility(View.INVISIBLE);
                    scene.braun_count = true;
                }
            }
        });
        // rot_links plays sound 7 when hiding links1 and sound 5 when restoring it.
        this.scene.szene7_rot_links1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.rot_links_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(7);
                    }
                    scene.szene7_rot_links1.setVisibility(View.INVISIBLE);
                    scene.szene7_rot_links2.setVisibility(View.VISIBLE);
                    scene.rot_links_count = false;
                }
            }
        });
        // Accepts a tap only after links1 has been hidden, that is, while rot_links_count is
        // false.
        this.scene.szene7_rot_links2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.rot_links_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(5);
                    }
                    scene.szene7_rot_links1.setVisibility(View.VISIBLE);
                    scene.szene7_rot_links2.setVisibility(View.INVISIBLE);
                    scene.rot_links_count = true;
                }
            }
        });
        // rot_rechts plays sound 6 when hiding rechts1 and sound 5 when restoring it.
        this.scene.szene7_rot_rechts1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.rot_rechts_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(6);
                    }
                    scene.szene7_rot_rechts1.setVisibility(View.INVISIBLE);
                    scene.szene7_rot_rechts2.setVisibility(View.VISIBLE);
                    scene.rot_rechts_count = false;
                }
            }
        });
        // Restores rechts1 and sets rot_rechts_count true, re-enabling the rechts1 listener.
        this.scene.szene7_rot_rechts2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.rot_rechts_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(5);
                    }
                    scene.szene7_rot_rechts1.setVisibility(View.VISIBLE);
                    scene.szene7_rot_rechts2.setVisibility(View.INVISIBLE);
                    scene.rot_rechts_count = true;
                }
            }
        });
        // gruen plays sound 7 when hiding gruen1 and sound 6 when restoring it.
        this.scene.szene7_gruen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.gruen_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(7);
                    }
                    scene.szene7_gruen1.setVisibility(View.INVISIBLE);
                    scene.szene7_gruen2.setVisibility(View.VISIBLE);
                    scene.gruen_count = false;
                }
            }
        });
        // Acts only while gruen_count is false, then hands the next tap back to gruen1.
        this.scene.szene7_gruen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.gruen_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(6);
                    }
                    scene.szene7_gruen1.setVisibility(View.VISIBLE);
                    scene.szene7_gruen2.setVisibility(View.INVISIBLE);
                    scene.gruen_count = true;
                }
            }
        });
        // blau_oben plays sound 7 when hiding oben1 and sound 4 when restoring it.
        this.scene.szene7_blau_oben1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scene.blau_oben_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(7);
                    }
                    scene.szene7_blau_oben1.setVisibility(View.INVISIBLE);
                    scene.szene7_blau_oben2.setVisibility(View.VISIBLE);
                    scene.blau_oben_count = false;
                }
            }
        });
        // Last return switch: it shows oben1 again and sets blau_oben_count true.
        this.scene.szene7_blau_oben2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scene.blau_oben_count) {
                    if (scene.soundOn) {
                        scene.mSoundManager.playSound(4);
                    }
                    scene.szene7_blau_oben1.setVisibility(View.VISIBLE);
                    scene.szene7_blau_oben2.setVisibility(View.INVISIBLE);
                    scene.blau_oben_count = true;
                }
            }
        });
    }
}
