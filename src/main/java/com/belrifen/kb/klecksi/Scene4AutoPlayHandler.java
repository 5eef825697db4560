/*
 * "ON" sets autoPlay and sprecherOn, installs a completion listener on stimme, starts it if it is
 * not playing and lowers hintergrund to 0.1 while the scene is shown; any other value only clears
 * autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene4AutoPlayHandler extends Handler {
	Scene4Interface.Scene4 scene;

	Scene4AutoPlayHandler(Scene4Interface.Scene4 scene) {
		this.scene = scene;
	}

	@Override
	public void handleMessage(final Message msg) {
		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
		if (b.getSerializable("switch").equals("ON")) {
			// AUTOPLAY EINSCHALTEN
			scene.autoPlay = true;
			scene.sprecherOn = true;

			// The listener reads autoPlay when speech ends: still on, it sends direction
			// RIGHT2LEFT to gHandler; switched off meanwhile, it sets hintergrund back to full
			// volume if the scene is shown.
			scene.stimme.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Log.i(this.toString(), "Erster Text aus");

					Log.i(this.toString(), "AutoPlay "  + scene.autoPlay);	

					// autoplay nur wenn sie sich nicht inzwischen
					// ausgeschaltet hat
					if (scene.autoPlay) {
						Message msg = scene.gHandler.obtainMessage();
						Bundle b = new Bundle();
						b.putString("direction", "RIGHT2LEFT");
						msg.setData(b);
						scene.gHandler.sendMessage(msg);
					} else {						
						if(scene.inscene && (scene.hintergrund != null))
							scene.hintergrund.setVolume(1f, 1f);
					}
					
				
				}
			});

			// Speech that is already playing is not restarted.
			if (!scene.stimme.isPlaying()) {
				scene.stimme.start();
			}

			//Lautstärke des Hintergrundsounds der Szene herabsetzen, wenn die Szene noch angezeigt wird
			if(scene.inscene && (scene.hintergrund!=null)){
				if (scene.sprecherOn)
					scene.hintergrund.setVolume(0.1f, 0.1f);
			}
			
		} else {
			// AUTOPLAY AUSSCHALTEN
			scene.autoPlay = false;

		}

	}

};
