package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene3InterfaceScene3Closure7 implements View.OnClickListener {
final Scene3Interface.Scene3 outer;
	Scene3InterfaceScene3Closure7(Scene3Interface.Scene3 scene3){
outer=scene3;
	}
	public void onClick(View arg0) {
		Message msg = outer.gHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("direction", "LEFT2RIGHT");
		msg.setData(b);
		outer.gHandler.sendMessage(msg);

	}
}
