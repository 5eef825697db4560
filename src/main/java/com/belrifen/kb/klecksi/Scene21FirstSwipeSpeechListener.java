/*
 * Completion listener created by Scene21FirstSwipeHandler, where owner.owner is the scene. When
 * autoPlay is on it logs and then queues a RIGHT2LEFT message on gHandler; otherwise it returns
 * after the two log lines.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

 class Scene21FirstSwipeSpeechListener  implements MediaPlayer.OnCompletionListener
{
	final  Scene21FirstSwipeHandler  owner;
	
	
	Scene21FirstSwipeSpeechListener(Scene21FirstSwipeHandler owner)
	{
		this.owner = owner;
	}


	public void onCompletion(MediaPlayer mediaplayer)
	{
		Log.i(toString(), "Erster Text aus JETZT");
		Log.i(toString(), "AutoPlay " + owner.owner.autoPlay);
		if (!owner.owner.autoPlay)
		{
			return;
		} else
		{
			Message message = owner.owner.gHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("direction", "RIGHT2LEFT");
			message.setData(bundle);
			owner.owner.gHandler.sendMessage(message);
			return;
		}
	}

}
