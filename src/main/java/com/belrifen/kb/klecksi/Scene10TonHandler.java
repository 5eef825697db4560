/*
 * Applies sound on/off messages. "ON" starts the background player and sets soundOn, which gates
 * the Scene10 listeners' playSound calls. Any other switch value clears soundOn, stops all
 * SoundManager sounds and pauses the background if it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene10TonHandler extends Handler {

	final Scene10Interface.Scene10 scene;
	
	Scene10TonHandler(Scene10Interface.Scene10 scene){
		
		this.scene = scene;
		
	}
	
	@Override
	public void handleMessage(Message msg){

		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: "+b.getString("switch"));

		if (b.getSerializable("switch").equals("ON")){

			if (scene.hintergrund != null)
				scene.hintergrund.start();
			
			scene.soundOn=true;
		}
		else
		{
			scene.soundOn=false;
			scene.mSoundManager.stopAllSounds();
			
			if (scene.hintergrund != null)
				if (scene.hintergrund.isPlaying()){
					scene.hintergrund.pause();
				}
		}
		
	}
	
}
