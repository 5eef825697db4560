/*
 * Turns a tap into a RIGHT2LEFT "direction" message on the scene's page handler. This is the same
 * message shape the narration listeners send when auto-play advances the page.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/*
 * Bei Klick: Richtungsnachricht RIGHT2LEFT an gHandler senden
 */
 class Scene6PageRightListener implements View.OnClickListener {

	/**
	 * Scene whose gHandler receives the page message.
	 */
	final Scene6Interface.Scene6 scene;

	Scene6PageRightListener(final Scene6Interface.Scene6 scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(final View arg0) {
		final Message msg = scene.gHandler.obtainMessage();
		final Bundle b = new Bundle();
		b.putString("direction", "RIGHT2LEFT");
		msg.setData(b);
		scene.gHandler.sendMessage(msg);
	}

}
