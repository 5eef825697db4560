/*
 * On any message, attaches its own click listener to each of fourteen szene7 views of the scene,
 * passing this handler so each listener reaches the scene through its outer field. The message
 * content is ignored, so an empty message, as Scene3AniStartTask sends, is enough, and the wiring
 * runs on this handler's thread.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene3AniStartHandler extends Handler {
final Scene3Interface.Scene3 outer;
	Scene3AniStartHandler(Scene3Interface.Scene3 scene3) {
		super();
outer=scene3;
	}

	public void handleMessage(Message msg) {
		outer.szene7_rot_mitte1.setOnClickListener(new RotMitte1ClickListener(this));
		outer.szene7_rot_mitte2.setOnClickListener(new RotMitte2ClickListener(this));
		outer.szene7_gelb1.setOnClickListener(new Gelb1ClickListener(this));
		outer.szene7_gelb2.setOnClickListener(new Gelb2ClickListener(this));
		outer.szene7_braun1.setOnClickListener(new Braun1ClickListener(this));
		outer.szene7_braun2.setOnClickListener(new Braun2ClickListener(this));
		outer.szene7_rot_links1.setOnClickListener(new RotLinks1ClickListener(this));
		outer.szene7_rot_links2.setOnClickListener(new RotLinks2ClickListener(this));
		outer.szene7_rot_rechts1.setOnClickListener(new RotRechts1ClickListener(this));
		outer.szene7_rot_rechts2.setOnClickListener(new RotRechts2ClickListener(this));
		outer.szene7_gruen1.setOnClickListener(new Gruen1ClickListener(this));
		outer.szene7_gruen2.setOnClickListener(new Gruen2ClickListener(this));
		outer.szene7_blau_oben1.setOnClickListener(new BlauOben1ClickListener(this));
		outer.szene7_blau_oben2.setOnClickListener(new BlauOben2ClickListener(this));
	}
}
