/*
 * Reacts to the end of a media clip. When the scene's auto-play is on, it posts a message with
 * direction RIGHT2LEFT to the scene's handler. Otherwise, while the scene's inscene flag holds, it
 * puts the background player back to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene19AutoPlayHandler handler;
	final Scene2AutoPlayHandler outer;

	/**
	 * Each constructor sets exactly one owner field and leaves the other null. onCompletion reads
	 * the scene through whichever one is non-null.
	 */
	AutoPlayCompletionListener(final Scene19AutoPlayHandler a) {
		handler = a;
		outer = null;
	}

	AutoPlayCompletionListener(Scene2AutoPlayHandler outer) {
		this.outer = outer;
		handler = null;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		boolean autoPlay = outer != null ? outer.scene.autoPlay : handler.scene.autoPlay;
		Handler gHandler = outer != null ? outer.scene.gHandler : handler.scene.gHandler;
		boolean inscene = outer != null ? outer.scene.inscene : handler.scene.inscene;
		MediaPlayer hintergrund = outer != null ? outer.scene.hintergrund : handler.scene.hintergrund;
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(), "AutoPlay " + autoPlay);
		if (autoPlay == true) {//Nächsten Dialog starten
			final Message newmsg = gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			newmsg.setData(b);
			gHandler.sendMessage(newmsg);
		} else if (inscene == true && hintergrund != null) {
			hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
