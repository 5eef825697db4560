/*
 * Turns a click into a LEFT2RIGHT direction message for gHandler, the opposite direction to the
 * one auto play sends when the voice ends.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene16PageLeftListener implements View.OnClickListener {
	final Scene16Interface.Scene16 outer;

	Scene16PageLeftListener(final Scene16Interface.Scene16 outer) {
		this.outer = outer;
	}

	public void onClick(final View view) {
		final Message obtainMessage = this.outer.gHandler.obtainMessage();
		final Bundle bundle = new Bundle();
		bundle.putString("direction", "LEFT2RIGHT");
		obtainMessage.setData(bundle);
		this.outer.gHandler.sendMessage(obtainMessage);
	}
}
