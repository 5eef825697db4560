package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

/** 
 * Fügt Animation und die Metadaten (onClick) zu den Klecksen hinzu
 * 
 */
class Scene18InterfaceScene18Closure4 extends Handler {
	
	final Scene18Interface.Scene18 owner;
	
	Scene18InterfaceScene18Closure4(Scene18Interface.Scene18 paramScene18) {
		owner = paramScene18;
	}

	@Override
	public void handleMessage(Message msg) {
		
		owner.szene1_malklecks1.setOnClickListener(new Scene18InterfaceScene18Closure4x1(this));
		owner.szene1_malklecks2.setOnClickListener(new Scene18InterfaceScene18Closure4x2(this));
		owner.szene1_malklecks3.setOnClickListener(new Scene18InterfaceScene18Closure4x3(this));
		owner.szene1_malklecks4.setOnClickListener(new Scene18InterfaceScene18Closure4x4(this));
		owner.szene1_malklecks5.setOnClickListener(new Scene18InterfaceScene18Closure4x5(this));
		owner.szene1_malklecks6.setOnClickListener(new Scene18InterfaceScene18Closure4x6(this));
		
	Timer drueckTimer=new Timer();

	// OnClick-Event fuer den Button
	owner.foto.setOnClickListener(new Scene18InterfaceScene18Closure4x7(this, drueckTimer));

	// Animation of cloud 01
	Animation wolke1nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke1);
	wolke1nAni.setFillAfter(true);
	owner.malklecks1ConScroll.startAnimation(wolke1nAni);

	// Animation of cloud 02
	Animation wolke2nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke2);
	wolke2nAni.setFillAfter(true);
	owner.malklecks2ConScroll.startAnimation(wolke2nAni);

	// Animation of cloud 03
	Animation wolke3nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke3);
	wolke3nAni.setFillAfter(true);
	owner.malklecks3ConScroll.startAnimation(wolke3nAni);

	// Animation of cloud 04
	Animation wolke4nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke4);
	wolke4nAni.setFillAfter(true);
	owner.malklecks4ConScroll.startAnimation(wolke4nAni);

	// Animation of cloud 05
	Animation wolke5nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke5);
	wolke5nAni.setFillAfter(true);
	owner.malklecks5ConScroll.startAnimation(wolke5nAni);

	// Animation of cloud 06
	Animation wolke6nAni = AnimationUtils.loadAnimation(owner.getActivity()
			.getBaseContext(), R.anim.szene23_wolke6);
	wolke6nAni.setFillAfter(true);
	owner.malklecks6ConScroll.startAnimation(wolke6nAni);

}
}
