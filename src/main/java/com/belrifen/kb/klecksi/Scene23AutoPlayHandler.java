/*
 * Applies a scene 23 auto-play switch taken from the message's "switch" entry. "ON" enables
 * auto-play and the narrator, starts the voice if it is idle, and lowers the background music to
 * volume 0.1 while in the scene. Any other value only clears autoPlay.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene23AutoPlayHandler extends Handler {
	final Scene23Interface.Scene23 scene;
	
	Scene23AutoPlayHandler(final Scene23Interface.Scene23 scene) {
		this.scene = scene;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		Log.i(this.toString(), "MESSAGE: "+b.getString("switch"));
		// Any value other than "ON" goes to the else branch, which leaves the narrator, the voice
		// and the volume as they are.
		if(b.getSerializable("switch").equals("ON")) {
			scene.autoPlay = true;
			scene.sprecherOn = true;
			scene.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(
								MediaPlayer arg0) {
							Log.i(this.toString(), "Erster Text aus");
							Log.i(this.toString(), "AutoPlay "+scene.autoPlay);
							// autoPlay is read when the voice finishes. Switching it off
							// mid-speech therefore restores full background volume instead of
							// sending the page message.
							if(scene.autoPlay) {
		    					Message msg = scene.gHandler.obtainMessage();
		        				Bundle b = new Bundle();
		
		        				b.putString("direction", "RIGHT2LEFT");
		        				msg.setData(b);
		                        scene.gHandler.sendMessage(msg);
							} else {
								if(scene.inscene) {
									if ( scene.hintergrund != null ) {
										scene.hintergrund.setVolume((float) 1.0, (float) 1.0);
									}
								}
							}
						}
					});

			if(!scene.stimme.isPlaying()) {
				scene.stimme.start();
			}
			if(scene.inscene) {
				if ( scene.hintergrund != null && scene.sprecherOn ) {
					scene.hintergrund.setVolume((float) 0.1, (float) 0.1);
				}
			}
		} else {
			scene.autoPlay = false;
		}

		
	}

}
