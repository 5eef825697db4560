/*
 * When narration ends, it posts a "RIGHT2LEFT" page message to gHandler if auto-play is on.
 * Otherwise it only logs, so the background volume is not restored here.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene12SpeechListener implements MediaPlayer.OnCompletionListener {

	final Scene12Interface.Scene12 scene12;
	
	Scene12SpeechListener(Scene12Interface.Scene12 scene12) {
		this.scene12 = scene12;
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {
		if(scene12.autoPlay) {
    		Message msg = scene12.gHandler.obtainMessage();
    		Bundle b = new Bundle();
    		b.putString("direction", "RIGHT2LEFT");
    		msg.setData(b);
			scene12.gHandler.sendMessage(msg);
    	} else {
    		Log.i(toString(), "Sound10");
    	}
	}
}
