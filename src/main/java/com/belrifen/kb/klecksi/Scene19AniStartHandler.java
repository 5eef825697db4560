/*
 * Starts the interactive part of scene 19 when its message arrives. It sets the cat image name and
 * launches a DrawableAnimatorKatze task, puts a click listener on each of the six szene1_malklecks
 * views and on the foto view, and starts six scroll animations. Each listener keeps a reference to
 * this handler and reaches the scene through its scene field. Scene19AniStartTask posts the empty
 * message that triggers this handler.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene19AniStartHandler extends Handler {
    final Scene19Interface.Scene19 scene;

    Scene19AniStartHandler(Scene19Interface.Scene19 scene19) {
        scene = scene19;
    }

    public void handleMessage(Message msg) {
        // bildnameKatze is the prefix that Scene19KatzeHandler joins with currentPicKatze to look
        // up a drawable, e.g. szene4_katze_schwanz2 for frame 2.
        scene.bildnameKatze = "szene4_katze_schwanz";
        scene.KatzeAni = scene.new DrawableAnimatorKatze();
        scene.KatzeAni.execute("");
        scene.szene1_malklecks1.setOnClickListener(new Scene19Malklecks1ClickListener(this));
        scene.szene1_malklecks2.setOnClickListener(new Scene19Malklecks2ClickListener(this));
        scene.szene1_malklecks3.setOnClickListener(new Scene19Malklecks3ClickListener(this));
        scene.szene1_malklecks4.setOnClickListener(new Scene19Malklecks4ClickListener(this));
        scene.szene1_malklecks5.setOnClickListener(new Scene19Malklecks5ClickListener(this));
        scene.szene1_malklecks6.setOnClickListener(new Scene19Malklecks6ClickListener(this));
        // One Timer is created here and handed to the foto listener, which uses it to re-enable
        // drueck 3000 ms after each photo.
        Timer drueckTimer = new Timer();
        scene.foto.setOnClickListener(new Scene19FotoClickListener(this, drueckTimer));
        Animation malklecks1ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke1);
        // setFillAfter keeps each view at its animation's end state instead of snapping back;
        // Scene19AniStopHandler clears these six animations.
        malklecks1ConScrollAni.setFillAfter(true);
        scene.malklecks1ConScroll.startAnimation(malklecks1ConScrollAni);
        Animation malklecks2ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke2);
        malklecks2ConScrollAni.setFillAfter(true);
        scene.malklecks2ConScroll.startAnimation(malklecks2ConScrollAni);
        Animation malklecks3ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke3);
        malklecks3ConScrollAni.setFillAfter(true);
        scene.malklecks3ConScroll.startAnimation(malklecks3ConScrollAni);
        Animation malklecks4ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke4);
        malklecks4ConScrollAni.setFillAfter(true);
        scene.malklecks4ConScroll.startAnimation(malklecks4ConScrollAni);
        Animation malklecks5ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke5);
        malklecks5ConScrollAni.setFillAfter(true);
        scene.malklecks5ConScroll.startAnimation(malklecks5ConScrollAni);
        Animation malklecks6ConScrollAni = AnimationUtils.loadAnimation(scene.getActivity().getBaseContext(), R.anim.szene23_wolke6);
        malklecks6ConScrollAni.setFillAfter(true);
        scene.malklecks6ConScroll.startAnimation(malklecks6ConScrollAni);
    }
}
