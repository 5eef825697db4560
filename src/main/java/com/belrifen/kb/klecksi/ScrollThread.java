/*
 * Paces a scroll animation: after an initial 1250 ms pause, the thread sends a "tick" message to
 * the given handler about every 40 ms until it is interrupted. It checks the clock in a tight loop
 * without sleeping between ticks.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ScrollThread extends Thread {

	Handler zwischenhandler;
	long time;
	boolean firstTime = true;
	
	public ScrollThread(Handler zwischenhandler) {
		this.zwischenhandler = zwischenhandler;
	}

	public void start() {
		super.start();
		// The first 40 ms interval is measured from the moment start is called.
		time = System.currentTimeMillis();
	}

	public void run() {

		while (!isInterrupted()) {
			if (firstTime) {
				try {
					Thread.sleep(1250);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// keep the interrupt so the loop ends
					interrupt();
				}
				firstTime= false;
			}
			// At 40 ms per tick this gives roughly 25 messages per second.
			if (System.currentTimeMillis() - time >= 40) {
				update();
				time = System.currentTimeMillis();
			}

		}

	}

	public void update() {

		Message msg = zwischenhandler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("tick", 1);
		msg.setData(b);
		zwischenhandler.sendMessage(msg);

	}

}
