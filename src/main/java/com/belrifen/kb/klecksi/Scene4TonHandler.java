/*
 * Switches scene 4's sound on or off from a message whose data bundle must carry a "switch" entry.
 * "ON" resumes the background player and sets soundOn. Any other value clears soundOn, stops all
 * effect sounds and pauses the background player if it is playing.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class Scene4TonHandler extends Handler {
		Scene4Interface.Scene4 scene;

		Scene4TonHandler(Scene4Interface.Scene4 scene) {
			this.scene = scene;
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
			if (b.getSerializable("switch").equals("ON")) {
				// SOUND EINSCHALTEN
				if(scene.hintergrund!=null)
					scene.hintergrund.start();
				scene.soundOn = true;
			} else {
				// SOUND STOPPEN
				scene.soundOn = false;
				
				scene.mSoundManager.stopAllSounds();
								
				if (scene.hintergrund!=null)
					if (scene.hintergrund.isPlaying()) 
						scene.hintergrund.pause();
			}

		}

	};
