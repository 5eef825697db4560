package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene18ResumeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene18Interface.Scene18 scene;

	Scene18ResumeSpeechListener(Scene18Interface.Scene18 paramScene18) {
		this.scene = paramScene18;
	}

	public void onCompletion(MediaPlayer paramMediaPlayer) {
		Log.i(toString(), "Erster Text aus");
		Log.i(toString(),
				new StringBuilder("AutoPlay ").append(this.scene.autoPlay)
						.toString());
		Message localMessage;
		Bundle localBundle;
		if (this.scene.autoPlay == true) {
			localMessage = this.scene.gHandler.obtainMessage();
			localBundle = new Bundle();
			localBundle.putString("direction", "RIGHT2LEFT");
			localMessage.setData(localBundle);
			this.scene.gHandler.sendMessage(localMessage);
		} else if ((this.scene.inscene) && (this.scene.hintergrund != null))
			this.scene.hintergrund.setVolume(1.0F, 1.0F);
	}
}
