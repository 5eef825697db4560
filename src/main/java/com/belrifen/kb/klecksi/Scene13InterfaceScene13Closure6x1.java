package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene13InterfaceScene13Closure6x1 implements MediaPlayer.OnCompletionListener{

	final Scene13InterfaceScene13Closure6 owner;
	Scene13InterfaceScene13Closure6x1(Scene13InterfaceScene13Closure6 o){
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
