package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene22InterfaceScene22Closure4 extends Handler {
	final Scene22Interface.Scene22 scene22;

	Scene22InterfaceScene22Closure4(final Scene22Interface.Scene22 scene22) {
		this.scene22 = scene22;
	}

	public void handleMessage(Message msg) {

		// Allgemeine Hintergrundanimation aufsetzen
		final Animation aufab1 = AnimationUtils.loadAnimation(this.scene22
				.getActivity().getBaseContext(), R.anim.szene22_bewegung);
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
		OnClickListener klecksineClicklistener = new Scene22InterfaceScene22Closure4x1(
				this, klick_bounce, drueckTimer);
		scene22.szene22_klecksine.setOnClickListener(klecksineClicklistener);

		// Wenn auf Wolken geklickt wird ...
		OnClickListener wolkenClickListener = new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Und die Zeit (Klicking Frequency) Wolke zu klicken und
				// Klecksi
				// zu klicken abgelaufen ist
				if (scene22.drueck) {
					// Animation starten
					scene22.wolkenConScroll.startAnimation(klick_scale);
					// Sound spielen
					if (scene22.soundOn) {
						scene22.mSoundManager.playSound(5);
					}
					scene22.drueck = false;
					drueckTimer.schedule(new Scene22InterfaceScene22Closure4x2x1(this), 1000L);
				}
				klick_scale.setAnimationListener(new Scene22InterfaceScene22Closure4x2x2(this));
			}

		};
		scene22.szene22_wolken.setOnClickListener(wolkenClickListener);

	}
}
