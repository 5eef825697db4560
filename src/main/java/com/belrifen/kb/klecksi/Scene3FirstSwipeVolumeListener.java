/*
 * When a media player finishes, sets hintergrund to volume 1 on both channels, but only while
 * inscene is true and the player is not null.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

	class Scene3FirstSwipeVolumeListener implements
			MediaPlayer.OnCompletionListener {

	 final Scene3FirstSwipeHandler parent;
		 
		 Scene3FirstSwipeVolumeListener(Scene3FirstSwipeHandler o){
	 parent=o;
	}
			@Override
			public void onCompletion(MediaPlayer arg0) {

				if (parent.outer.inscene) {
					if (parent.outer.hintergrund != null) parent.outer.hintergrund.setVolume(1, 1);
					
				} 


			}
		}
