package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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
		String tag = toString();
		StringBuilder textLine = (new StringBuilder()).append("Erster Text aus JETZT");
		Log.i(tag, textLine.toString());
		String autoPlayTag = toString();
		StringBuilder autoPlayLine = (new StringBuilder()).append("AutoPlay ");
		boolean autoPlayState = owner.owner.autoPlay;
		StringBuilder autoPlayText = autoPlayLine.append(autoPlayState);
		Log.i(autoPlayTag, autoPlayText.toString());
		boolean autoPlay = owner.owner.autoPlay;
		if (!autoPlay)
		{
			return;
		} else
		{
			Message message = owner.owner.gHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("direction", "RIGHT2LEFT");
			message.setData(bundle);
			Handler handler = owner.owner.gHandler;
			handler.sendMessage(message);
			return;
		}
	}

}
