/*
 * When its message arrives, it wires click listeners onto the six paint blobs and the photo view,
 * then starts one cloud animation on each blob container. Listeners four to six and the photo
 * listener share one Timer made here; listeners one to three get none. Scene6AniStartTask sends
 * the trigger from a timer thread, so this view work runs on the handler's own thread instead.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;

class Scene6AniStartHandler extends Handler
{
	final Scene6Interface.Scene6 scene;

	Scene6AniStartHandler(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		// A Timer is made for each message and handed to the listeners that take one, so their
		// lockouts share one schedule thread.
		final Timer drueckTimer = new Timer();
		// Each listener gets this handler, not the scene, and reaches scene state through its
		// scene field.
		this.scene.szene1_malklecks1.setOnClickListener(new Scene6Malklecks1ClickListener(this));
		this.scene.szene1_malklecks2.setOnClickListener(new Scene6Malklecks2ClickListener(this));
		this.scene.szene1_malklecks3.setOnClickListener(new Scene6Malklecks3ClickListener(this));
		this.scene.szene1_malklecks4.setOnClickListener(new Scene6Malklecks4ClickListener(this, drueckTimer));
		this.scene.szene1_malklecks5.setOnClickListener(new Scene6Malklecks5ClickListener(this, drueckTimer));
		this.scene.szene1_malklecks6.setOnClickListener(new Scene6Malklecks6ClickListener(this, drueckTimer));
		this.scene.foto.setOnClickListener(new Scene6FotoClickListener(this, drueckTimer));
		// The base context of the scene's activity is used, so the scene must be attached to an
		// activity when this runs.
		final Animation wolke1nAni = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke1);
		// fillAfter keeps each container at its final transform after the animation ends instead
		// of snapping back; the five calls below do the same.
		wolke1nAni.setFillAfter(true);
		this.scene.malklecks1ConScroll.startAnimation(wolke1nAni);
		final Animation wolken2Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke2);
		wolken2Ani.setFillAfter(true);
		this.scene.malklecks2ConScroll.startAnimation(wolken2Ani);
		final Animation wolken3Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke3);
		wolken3Ani.setFillAfter(true);
		this.scene.malklecks3ConScroll.startAnimation(wolken3Ani);
		final Animation wolken4Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke4);
		wolken4Ani.setFillAfter(true);
		this.scene.malklecks4ConScroll.startAnimation(wolken4Ani);
		final Animation wolken5Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke5);
		wolken5Ani.setFillAfter(true);
		this.scene.malklecks5ConScroll.startAnimation(wolken5Ani);
		final Animation wolken6Ani = AnimationUtils.loadAnimation(this.scene.getActivity().getBaseContext(), R.anim.szene23_wolke6);
		wolken6Ani.setFillAfter(true);
		this.scene.malklecks6ConScroll.startAnimation(wolken6Ani);
	}
}
