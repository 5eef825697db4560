package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene13InterfaceScene13Closure6x2 implements MediaPlayer.OnCompletionListener{

	final Scene13InterfaceScene13Closure6 owner;
	Scene13InterfaceScene13Closure6x2(Scene13InterfaceScene13Closure6 o){
		owner = o;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {
		if(owner.scene13.inscene && owner.scene13.hintergrund!= null){
			owner.scene13.hintergrund.setVolume(1.0f, 1.0f);
		}		
	}

}
