/*
 * Turns auto play on or off from the "switch" string in the message bundle. On also sets
 * sprecherOn, starts the voice unless it is already playing, and lowers the background to 30
 * percent while in the scene. When the voice ends with auto play still on, a RIGHT2LEFT direction
 * message goes to gHandler; otherwise the music returns to full volume.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene16AutoPlayHandler extends Handler {
    final Scene16Interface.Scene16 scene;

    Scene16AutoPlayHandler(Scene16Interface.Scene16 scene) {
        this.scene = scene;
    }
    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        Log.i(this.toString(), "MESSAGE: "+b.getString("switch"));
        if (b.getSerializable("switch").equals("ON")) {
            scene.autoPlay = true;
            scene.sprecherOn = true;

            // autoPlay is read when the voice finishes, not when the listener is set. Switching
            // auto play off in between leads to the volume restore instead of the page message.
            scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.i(this.toString(), "Erster Text aus");
                    Log.i(this.toString(), "AutoPlay "+ scene.autoPlay);
                    if (scene.autoPlay) {
                        // Bildanimation direkt starten
                        Message m = scene.gHandler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("direction", "RIGHT2LEFT");
                        m.setData(b);
                        scene.gHandler.sendMessage(m);
                    } else {
                        if (scene.inscene && scene.hintergrund != null)
                            scene.hintergrund.setVolume((float) 1, (float)1);
                    }
                }
            });
            // start is called only if the voice is not already playing.
            if (!scene.stimme.isPlaying())
                scene.stimme.start();
            // sprecherOn was just set, so inscene and the background player alone decide the
            // ducking.
            if (scene.inscene && scene.hintergrund != null && scene.sprecherOn)
                scene.hintergrund.setVolume((float) 0.3,(float) 0.3);
        } else
            scene.autoPlay = false;
    }
}
