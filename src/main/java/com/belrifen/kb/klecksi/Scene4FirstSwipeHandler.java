/*
 * On first swipe, removes the blob's click reaction, gives pageRight a new listener, starts the
 * textalarm background animation and closes the text drawer if it is open. Then it replaces stimme
 * with a fresh player of szene4a and shows textSzene4a as styled HTML in the activity's text view.
 * What happens when that speech ends depends on autoPlay at the time of this call.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class Scene4FirstSwipeHandler extends Handler {

         final Scene4Interface.Scene4 scene4;

         Scene4FirstSwipeHandler(Scene4Interface.Scene4 scene4) {
                this.scene4 = scene4;
         }

         public void handleMessage(Message msg) {
                Log.i(this.toString(), "FIRST SWIPE");
	            // The blob no longer reacts to taps once the second text is shown.
	            scene4.szene3_klecksine1.setOnClickListener(null);
                
                // pageRight is looked up again in the scene view, and its new listener replaces
                // any earlier one.
                scene4.right = (Button) scene4.scene.findViewById(R.id.pageRight);
                scene4.right.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            // Clicks on the right page button are ignored here
                        }
                   
                });

                scene4.textalarm = (ImageView) scene4.scene.findViewById(R.id.textalarm);
                scene4.textalarm.setBackgroundResource(R.anim.buttonbg);
                // The cast needs buttonbg to be an animation resource; AnimStarter gets the
                // drawable through post, which runs it later on the UI thread.
                AnimationDrawable buttonBg = (AnimationDrawable) scene4.textalarm.getBackground();
                scene4.textalarm.post(new AnimStarter(buttonBg));
                scene4.textalarm.setVisibility(View.VISIBLE);
                
    	    	// A drawer left open would cover the new text, so it is closed first.
    	    	if (scene4.textDrawer.isOpened()) {
    	    		scene4.textDrawer.close();
    	    	}
    	    	
    	    	if (scene4.stimme != null) {
                	if (scene4.stimme.isPlaying()) {
                		scene4.stimme.stop();
                	}
                	// The old player is released before the field gets a new one; no player is
                	// made when stimme was null.
                	scene4.stimme.release();
                	scene4.stimme = MediaPlayer.create(scene4.getActivity().getBaseContext(), R.raw.szene4a);
                	
                	// This listener lasts only if autoPlay is on; the check below replaces it
                	// otherwise.
                	scene4.stimme.setOnCompletionListener(new OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {
							Log.i(this.toString(), "Erster Text aus JETZT");
							Log.i(this.toString(), "AutoPlay "+scene4.autoPlay);
				            if (scene4.autoPlay) {
				            	Message msg = scene4.gHandler.obtainMessage();
				            	
				            	Bundle b = new Bundle();
				            	b.putString("direction", "RIGHT2LEFT");
				            	msg.setData(b);
				            	
				            	scene4.gHandler.sendMessage(msg);
				            }
						}
                	
                	});
                	
                	// Speech starts only if sprecherOn is set, and the volume drop to 0.1 follows
                	// the same flag.
                	if (scene4.sprecherOn) {
                		scene4.stimme.start();
                	}
                	
                	if (scene4.inscene && scene4.hintergrund != null && scene4.sprecherOn) {
        	    		scene4.hintergrund.setVolume(0.1f, 0.1f);
        	    	}
                }    	
    	    	
    	    	// setOnCompletionListener keeps one listener, so only one of the two is active.
    	    	// With autoPlay on, the end of speech sends direction RIGHT2LEFT; with it off, the
    	    	// end of speech sets hintergrund back to full volume.
    	    	if (scene4.stimme != null && !scene4.autoPlay) {
                	scene4.stimme.setOnCompletionListener(new OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {
							if (scene4.inscene && scene4.hintergrund != null) {
								scene4.hintergrund.setVolume(1f, 1f);
			    	    	}
						}
                	
                	});
                }
                                  
                // The text view is looked up in the activity, while textalarm and pageRight come
                // from the scene view.
                TextView textszene1 = (TextView) scene4.getActivity().findViewById(R.id.text);
                Spanned marked_upText = Html.fromHtml(scene4.getResources().getString(R.string.textSzene4a));
                        
                textszene1.setText(marked_upText);

         }
        	
};
