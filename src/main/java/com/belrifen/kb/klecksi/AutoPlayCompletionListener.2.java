package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class AutoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final Scene2InterfaceScene2Closure5 outer;

    AutoPlayCompletionListener( Scene2InterfaceScene2Closure5 outer ) {
        this.outer = outer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i(this.toString(),"Erster Text aus");
        Log.i(this.toString(),"AutoPlay "+outer.scene.autoPlay);
        if(outer.scene.autoPlay){//Nächsten Dialog starten
            Message msg = outer.scene.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");

            msg.setData(b);
            outer.scene.gHandler.sendMessage(msg);
        }
        else{
            if(outer.scene.inscene && outer.scene.hintergrund!=null){
                outer.scene.hintergrund.setVolume(1.0f, 1.0f);
            }
        }
    }
}
