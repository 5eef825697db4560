/*
 * Plays sound 4 when the view is tapped. It then ignores further taps for one second through the
 * scene's shared drueck flag, which a timer task sets back.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class Scene17KlecksineClickListener implements View.OnClickListener{

	final Scene17AniStartHandler parent;
	private final Timer drueckTimer;

	Scene17KlecksineClickListener(Scene17AniStartHandler parent, Timer timer){
		this.parent = parent;
		drueckTimer = timer;
	}	
	
	@Override
	public void onClick(View arg0) {
		
		// Taps while drueck is false do nothing. The flag is cleared even when sound is off, so
		// the one-second lockout applies either way.
		if(parent.scene17.drueck){
			
			if(parent.scene17.soundOn) parent.scene17.mSoundManager.playSound(4);
			parent.scene17.drueck = false;
			// nach einer Sekunde wieder freigeben
			drueckTimer.schedule(new Scene17DrueckTask(),1000);
			
		}
		
	}
	
	/**
	 * Runs on the Timer's own thread once the 1000 ms delay is over.
	 */
	class Scene17DrueckTask extends TimerTask{
       	@Override
       	public void run() {	
	      parent.scene17.drueck = true;
	      
		}
   }
	
}
