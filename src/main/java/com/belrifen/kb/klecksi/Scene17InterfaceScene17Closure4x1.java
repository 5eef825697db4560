package com.belrifen.kb.klecksi;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

class Scene17InterfaceScene17Closure4x1 implements View.OnClickListener{

	final Scene17InterfaceScene17Closure4 parent;
	private final Timer drueckTimer;

	Scene17InterfaceScene17Closure4x1(Scene17InterfaceScene17Closure4 parent, Timer timer){
		this.parent = parent;
		drueckTimer = timer;
	}	
	
	@Override
	public void onClick(View arg0) {
		
		if(parent.scene17.drueck){
			
			if(parent.scene17.soundOn) parent.scene17.mSoundManager.playSound(4);
			parent.scene17.drueck = false;
			// nach einer Sekunde wieder freigeben
			drueckTimer.schedule(new Scene17DrueckTask(),1000);
			
		}
		
	}
	
	class Scene17DrueckTask extends TimerTask{
       	@Override
       	public void run() {	
	      parent.scene17.drueck = true;
	      
		}
   }
	
}
