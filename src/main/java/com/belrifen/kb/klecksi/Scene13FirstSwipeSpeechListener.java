/*
 * Completion listener for the szene13a narration. If auto-play is on when speech ends, it sends
 * "RIGHT2LEFT" to the scene's gHandler to page forward. Otherwise it does nothing and leaves the
 * background volume as it is.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene13FirstSwipeSpeechListener implements MediaPlayer.OnCompletionListener{

	final Scene13FirstSwipeHandler owner;
	Scene13FirstSwipeSpeechListener(Scene13FirstSwipeHandler o){
		owner = o;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {
		Log.i(this.toString(), "Erster Text aus JETZT");
		Log.i(this.toString(), "AutoPlay "+owner.scene13.autoPlay);
		if(owner.scene13.autoPlay){				
			Message msg = owner.scene13.gHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("direction", "RIGHT2LEFT");
			msg.setData(b);
			owner.scene13.gHandler.sendMessage(msg);							
		}
	}

}
