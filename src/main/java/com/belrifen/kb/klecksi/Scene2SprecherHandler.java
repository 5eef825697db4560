/*
 * Switches speech from the "switch" entry of a message. "ON" sets sprecherOn, starts stimme,
 * lowers the hintergrund volume while the scene is shown and attaches a listener that raises it
 * again when speech ends; any other value clears sprecherOn and pauses speech.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene2SprecherHandler extends Handler {
    final Scene2Interface.Scene2 scene;

    Scene2SprecherHandler(Scene2Interface.Scene2 scene) {
        this.scene = scene; }

    @Override
    public void handleMessage(Message msg)
    {
        Bundle b = msg.getData();
        Log.i(this.toString(),"MESSAGE: "+b.getString("switch"));

        // Only the exact string "ON" counts as on; every other value takes the else branch.
        if(b.getSerializable("switch").equals("ON"))
        {
            scene.sprecherOn=true;//ON
            if(scene.stimme!=null){scene.stimme.start();}

            if(scene.inscene && scene.hintergrund!=null && scene.sprecherOn){
                scene.hintergrund.setVolume(0.1f, 0.1f);
            }

            if(scene.stimme!=null)
            {
                // setOnCompletionListener replaces any earlier listener, so after this call the
                // volume restore is the only completion action.
                scene.stimme.setOnCompletionListener(new Scene2SprecherVolumeListener(this));
            }

        }
        else //OFF
        {
            scene.sprecherOn=false;
            if(scene.stimme!=null && scene.stimme.isPlaying()){scene.stimme.pause();}

        }



    }

}
