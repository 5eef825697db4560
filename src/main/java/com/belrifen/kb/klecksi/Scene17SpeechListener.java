/*
 * Completion listener for scene 17 narration. In auto-play it asks gHandler to turn the page with
 * a RIGHT2LEFT direction message, as the right page button does. Otherwise it only writes a log
 * line.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

 class Scene17SpeechListener implements MediaPlayer.OnCompletionListener
{
	final Scene17Interface.Scene17 scene;
	
	Scene17SpeechListener(Scene17Interface.Scene17 scene17)
	{
		scene = scene17;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) 
	{
		// In auto-play mode, ask the handler to move on to the next page
		if (scene.autoPlay) 
		{
	    	  Message msg = scene.gHandler.obtainMessage();
			  Bundle b = new Bundle();
				b.putString("direction", "RIGHT2LEFT");
				msg.setData(b);
			  scene.gHandler.sendMessage(msg);

			  // The early return means the log line is written only when auto-play is off.
			  return;
	    }
	    Log.i(toString(), "Sound10");
        
	}


}
