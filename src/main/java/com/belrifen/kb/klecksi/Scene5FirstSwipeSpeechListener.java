package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene5FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener {
	final Scene5Interface.Scene5 scene;

	Scene5FirstSwipeSpeechListener(Scene5Interface.Scene5 scene) {
		this.scene = scene;
	}

	public void onCompletion(MediaPlayer mp) {
		Log.i(toString(), "Erster Text aus JETZT");
		Log.i(toString(), "AutoPlay " + this.scene.autoPlay );
		if (this.scene.autoPlay) {
			Message localMessage = this.scene.gHandler.obtainMessage();
			Bundle localBundle = new Bundle();
			localBundle.putString("direction",
					"RIGHT2LEFT");
			localMessage.setData(localBundle);
			
			this.scene.gHandler.sendMessage(localMessage);
		}
		
	}
}
