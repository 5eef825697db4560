/*
 * Applies the AutoPlay switch that the activity sends under the "switch" key. ON turns AutoPlay
 * and the narrator on, hooks AutoPlaySpeechListener onto the narration and starts it if idle; OFF
 * only clears the flag.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene10AutoPlayHandler extends Handler{

	final Scene10Interface.Scene10 scene;
	
	Scene10AutoPlayHandler(Scene10Interface.Scene10 scene){
		
		this.scene = scene;
		
	}
	
	@Override
	public void handleMessage(final Message msg){
		
		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: "+b.getString("switch"));
	
	if (b.getSerializable("switch").equals("ON")){

		scene.autoPlay=true;

		scene.sprecherOn=true;
		scene.stimme.setOnCompletionListener(new AutoPlaySpeechListener(this));

		if (!scene.stimme.isPlaying()){
			scene.stimme.start();
		}

		// Background music is lowered to 10% while the narrator runs.
		if (scene.inscene && scene.hintergrund != null && scene.sprecherOn)
			scene.hintergrund.setVolume((float) 0.1, (float) 0.1);


	}
	else
	{
		scene.autoPlay=false;

	}
	
	}
	
}
