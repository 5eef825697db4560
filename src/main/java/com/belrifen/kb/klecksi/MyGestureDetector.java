/*
 * Turns horizontal flings into messages for a Handler, each carrying a "direction" string of
 * "RIGHT2LEFT" or "LEFT2RIGHT" in its data bundle. onDown returns true so the gesture detector
 * keeps following the touch and can report the fling.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	Handler zwischenhandler;

	public MyGestureDetector(Handler zwischenhandler)
	{
		this.zwischenhandler = zwischenhandler;
	}
	
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
    	Message msg;
    	Bundle b;
    	
  	  // Any exception raised while checking or sending is swallowed, and the fling is ignored.
  	  try {
          // A fling drifting more than 250 px vertically matches this empty branch and sends
          // nothing.
          if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
              ;

          
          // Der gelingt die Prüfung, ob die Geschwindigkeit groß genug ist
          //     und sich die Strecke auch groß genug ist
          //  e1 ist dabei der erste Pixel und e2 der letzte Pixel
          else if ((e1.getX() -e2.getX() > SWIPE_MIN_DISTANCE) 
          		&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
          	// Example: the start x is 400 and the end x is 250, so 150 > 120; velocityX is -300,
          	// and |-300| > 200, so RIGHT2LEFT is sent.
          	msg = zwischenhandler.obtainMessage();
  			b = new Bundle();
  			b.putString("direction","RIGHT2LEFT");
  			msg.setData(b);
  			zwischenhandler.sendMessage(msg);            		  
          }
          else if ( (e2.getX() -e1.getX() > SWIPE_MIN_DISTANCE) 
          		&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) ) {
                  	msg = zwischenhandler.obtainMessage();
          			b = new Bundle();
          			b.putString("direction","LEFT2RIGHT");
          			msg.setData(b);
          			zwischenhandler.sendMessage(msg);      			
          }
      } catch (Exception e) {
          // nothing
      }
      // Reports the fling as not consumed, even when a message was sent.
      return false;
    }

}
