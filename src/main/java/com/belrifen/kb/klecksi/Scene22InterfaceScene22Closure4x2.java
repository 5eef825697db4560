package com.belrifen.kb.klecksi;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;

import java.util.Timer;

class Scene22InterfaceScene22Closure4x2 implements OnClickListener {
	final Scene22InterfaceScene22Closure4 parent;
	private final Animation klick_scale;
	private final Timer drueckTimer;

	Scene22InterfaceScene22Closure4x2(Scene22InterfaceScene22Closure4 parent, Animation klick_scale, Timer drueckTimer) {
		this.parent = parent;
		this.klick_scale = klick_scale;
		this.drueckTimer = drueckTimer;
	}

	@Override
	public void onClick(View arg0) {

		// Und die Zeit (Klicking Frequency) Wolke zu klicken und
		// Klecksi
		// zu klicken abgelaufen ist
		if (parent.scene22.drueck) {
			// Animation starten
			parent.scene22.wolkenConScroll.startAnimation(klick_scale);
			// Sound spielen
			if (parent.scene22.soundOn) {
				parent.scene22.mSoundManager.playSound(5);
			}
			parent.scene22.drueck = false;
			drueckTimer.schedule(new Scene22InterfaceScene22Closure4x2x1(this), 1000L);
		}
		klick_scale.setAnimationListener(new Scene22InterfaceScene22Closure4x2x2(this));
	}
}
