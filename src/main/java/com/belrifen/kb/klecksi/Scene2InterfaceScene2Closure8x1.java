package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene2InterfaceScene2Closure8x1 implements View.OnClickListener {
    final Scene2InterfaceScene2Closure8 outer;

    Scene2InterfaceScene2Closure8x1( Scene2InterfaceScene2Closure8 outer ) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v)
    {
        Message msg = outer.scene2.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");

        msg.setData(b);
        outer.scene2.gHandler.sendMessage(msg);
    }
}
