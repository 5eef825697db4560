/*
 * When the second-part voice track ends, sends a RIGHT2LEFT direction message to gHandler if
 * autoplay is still on at that moment; otherwise it does nothing, so the background volume is not
 * restored here.
 */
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
			Message msg = this.scene.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction",
					"RIGHT2LEFT");
			msg.setData(b);
			
			this.scene.gHandler.sendMessage(msg);
		}
		
	}
}
