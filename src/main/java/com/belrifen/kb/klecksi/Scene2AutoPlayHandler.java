/*
 * Applies a scene 2 auto-play switch message. "ON" enables auto-play and the narrator, attaches an
 * AutoPlayCompletionListener to the voice, starts it if idle and lowers the background music to
 * volume 0.1 while in the scene. Any other value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene2AutoPlayHandler extends Handler {
    final Scene2Interface.Scene2 scene;

    Scene2AutoPlayHandler(Scene2Interface.Scene2 scene) {
        this.scene = scene; }

    @Override
    public void handleMessage(Message msg)
    {
        Bundle b = msg.getData();
        Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));

        if(b.getSerializable("switch").equals("ON"))
        {
                scene.autoPlay=true;//ON


            scene.sprecherOn=true;//ON
            scene.stimme.setOnCompletionListener(new AutoPlayCompletionListener(this));
            if(!scene.stimme.isPlaying()){scene.stimme.start();}
            // Because sprecherOn was just set, only inscene and a non-null background player
            // decide the ducking here.
            if(scene.inscene && scene.hintergrund!=null && scene.sprecherOn){
                scene.hintergrund.setVolume(0.1f, 0.1f);
            }

        }
        else {//OFF
            scene.autoPlay=false;
        }



    }

}
