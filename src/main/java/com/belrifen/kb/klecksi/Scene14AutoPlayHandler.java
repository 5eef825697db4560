package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handler fuer den Autoplay-Schalter: bei "ON" wird der Sprecher gestartet,
 * sonst wird Autoplay abgeschaltet.
 */
class Scene14AutoPlayHandler extends Handler {
	final Scene14Interface.Scene14 scene;
  Scene14AutoPlayHandler( Scene14Interface.Scene14 scene ) {
    super();
    this.scene = scene;
  }
    
    @Override
    public void handleMessage(Message msg) {
    	Bundle b = msg.getData();
    	
    	// Switch anzeigen
    	Log.i( this.toString(), "MESSAGE: " + b.getString( "switch"));
    	// The message needs a "switch" entry; every value other than "ON" only turns autoplay off.
    	if( b.getSerializable( "switch").equals( "ON" )){
    		scene.autoPlay = true;
    		scene.sprecherOn = true;

    		// jetzt die Voraussetzungen schaffen, dass Sounddateien hintereinander starten
    		scene.stimme.setOnCompletionListener(new Scene14AutoPlayCompletionListener(this));
    		
    		if (!scene.stimme.isPlaying()) {
    			scene.stimme.start();
    		}
    		
    		// Hintergrundmusik verringern
    		if( scene.inscene ){
    			if( scene.hintergrund != null ) {
    				if(scene.sprecherOn) {
    					scene.hintergrund.setVolume( 0.2f, 0.2f); // nicht ganz ausmachen
    				}
    			}
    	} 
    	} else {
    		// The listener stays attached; on completion it sees autoPlay false and only restores
    		// the volume.
    		scene.autoPlay = false;
    	}
    }
};
