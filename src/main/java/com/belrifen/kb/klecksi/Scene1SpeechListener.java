/*
 * When Scene1 narration completes and autoPlay is on, queues a RIGHT2LEFT message on gHandler, the
 * same one the right-page button sends; with autoPlay off it only logs.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

class Scene1SpeechListener implements android.media.MediaPlayer.OnCompletionListener {
    final Scene1Interface.Scene1 scene;
    Scene1SpeechListener(Scene1Interface.Scene1 parent){
        this.scene= parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(this.scene.autoPlay){
            Message m= this.scene.gHandler.obtainMessage();
            Bundle bundle= new Bundle();
            bundle.putString("direction","RIGHT2LEFT");
            m.setData(bundle);
            this.scene.gHandler.sendMessage(m);
        }else
            Log.i(toString(),"Sound10");
    }
}
