package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene19InterfaceScene19Closure4 handler;

	AutoPlayCompletionListener(final Scene19InterfaceScene19Closure4 a) {
		handler = a;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(), "AutoPlay " + handler.scene.autoPlay);
		if (handler.scene.autoPlay == true) {
			final Message newmsg = handler.scene.gHandler.obtainMessage();
			final Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			newmsg.setData(b);
			handler.scene.gHandler.sendMessage(newmsg);
		} else if (handler.scene.inscene == true && handler.scene.hintergrund != null) {
			handler.scene.hintergrund.setVolume(1.0f, 1.0f);
		}
	}
}
