/*
 * Runs when a MediaPlayer finishes: it logs the autoplay state and, only when scene6.autoPlay is
 * true, posts a message to scene6.gHandler whose Bundle holds direction RIGHT2LEFT, so the end of
 * playback can start the next step without a tap.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene6FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener
{
	final Scene6FirstSwipeHandler outer;

	Scene6FirstSwipeSpeechListener(final Scene6FirstSwipeHandler outer) {
		this.outer = outer;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		Log.i(this.toString(), "Erster Text aus JETZT");
		Log.i(this.toString(), "AutoPlay " + this.outer.scene6.autoPlay);
		if (this.outer.scene6.autoPlay) {
			// obtainMessage takes a Message from the pool with its target already set to gHandler,
			// and sendMessage queues it there.
			final Message msg = this.outer.scene6.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			this.outer.scene6.gHandler.sendMessage(msg);
		}
	}
}
