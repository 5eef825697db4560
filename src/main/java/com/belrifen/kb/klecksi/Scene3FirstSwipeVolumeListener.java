package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

	class Scene3FirstSwipeVolumeListener implements
			MediaPlayer.OnCompletionListener {

	 final Scene3InterfaceScene3Closure6 parent;
		 
		 Scene3FirstSwipeVolumeListener(Scene3InterfaceScene3Closure6 o){
	 parent=o;
	}
			@Override
			public void onCompletion(MediaPlayer arg0) {

				if (parent.outer.inscene) {
					if (parent.outer.hintergrund != null) parent.outer.hintergrund.setVolume(1, 1);
					
				} 


			}
		}
