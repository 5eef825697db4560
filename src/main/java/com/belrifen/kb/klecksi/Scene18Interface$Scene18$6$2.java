package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene18Interface$Scene18$6$2 implements MediaPlayer.OnCompletionListener { 
	
	final Scene18InterfaceScene18Closure6 handler;
	
	Scene18Interface$Scene18$6$2(Scene18InterfaceScene18Closure6 paramT) {
		handler=paramT;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		
		if (handler.owner.inscene && (handler.owner.hintergrund!=null))
		{
			handler.owner.hintergrund.setVolume(1, 1);
		}

	}
	
}
