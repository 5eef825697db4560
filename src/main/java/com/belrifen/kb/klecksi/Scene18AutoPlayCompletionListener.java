package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene18AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final Scene18AutoPlayHandler outer;

	Scene18AutoPlayCompletionListener(Scene18AutoPlayHandler paramClosure3) {
		this.outer = paramClosure3;
	}

	public void onCompletion(MediaPlayer paramMediaPlayer) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(),
				new StringBuilder("AutoPlay ").append(this.outer.scene.autoPlay)
						.toString());
		Message localMessage;
		Bundle localBundle;
		if (this.outer.scene.autoPlay == true) {
			localMessage = this.outer.scene.gHandler.obtainMessage();
			localBundle = new Bundle();
			localBundle.putString("direction", "RIGHT2LEFT");
			localMessage.setData(localBundle);
			this.outer.scene.gHandler.sendMessage(localMessage);
		} else if ((this.outer.scene.inscene)
				&& (this.outer.scene.hintergrund != null))
			this.outer.scene.hintergrund.setVolume(1.0F, 1.0F);
	}
}
