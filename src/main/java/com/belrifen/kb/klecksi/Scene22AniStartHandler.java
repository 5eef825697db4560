/*
 * Sets up Scene22's motion on a message: it starts the szene22_bewegung animations on
 * wolkenConScroll and klecksineConScroll, loads two one-shot click animations, and wires
 * Scene22KlecksineClickListener and Scene22WolkenClickListener to the klecksine and wolken views.
 * Both listeners receive the same Timer, so any tasks they schedule run on one timer thread.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene22AniStartHandler extends Handler {
	final Scene22Interface.Scene22 scene22;

	Scene22AniStartHandler(final Scene22Interface.Scene22 scene22) {
		this.scene22 = scene22;
	}

	public void handleMessage(Message msg) {

		// Allgemeine Hintergrundanimation aufsetzen
		final Animation aufab1 = AnimationUtils.loadAnimation(this.scene22
				.getActivity().getBaseContext(), R.anim.szene22_bewegung);
		// Fill-after keeps the scroll container at the animation's end position until
		// Scene22AniStopHandler clears these two animations.
		aufab1.setFillAfter(true);
		this.scene22.wolkenConScroll.startAnimation(aufab1);

		final Animation aufab2 = AnimationUtils.loadAnimation(this.scene22
				.getActivity().getBaseContext(),
				R.anim.szene22_bewegung_klecksine);
		aufab2.setFillAfter(true);
		this.scene22.klecksineConScroll.startAnimation(aufab2);

		// einmalig ablaufende Animation definieren und einrichten
		// für Klick auf Klecksine
		final Animation klick_bounce = AnimationUtils.loadAnimation(this.scene22
				.getActivity().getBaseContext(), R.anim.szene1_klick_rotate);
		klick_bounce.setFillAfter(true);
		// für Klick auf Wolken
		final Animation klick_scale = AnimationUtils.loadAnimation(scene22
				.getActivity().getBaseContext(), R.anim.szene22_klick_scale);
		klick_scale.setFillAfter(true);

		// Timer für Klickmöglichkeit anlegen
		final Timer drueckTimer = new Timer();

		// Wenn auf klecksine geklickt wird ...
		OnClickListener klecksineClicklistener = new Scene22KlecksineClickListener(
				this, klick_bounce, drueckTimer);
		// A new Timer and new listeners are created on every message, replacing any listeners set
		// on these views before.
		scene22.szene22_klecksine.setOnClickListener(klecksineClicklistener);

		// Wenn auf Wolken geklickt wird ...
		OnClickListener wolkenClickListener = new Scene22WolkenClickListener(this, klick_scale, drueckTimer);
		scene22.szene22_wolken.setOnClickListener(wolkenClickListener);

	}
}
