package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene19Interface$Scene19$7$1 implements View.OnClickListener {
    final Scene19InterfaceScene19Closure7 handler;

    Scene19Interface$Scene19$7$1(Scene19InterfaceScene19Closure7 closure) {
        handler = closure;
    }

    public void onClick(View v) {
        handler.owner.drawView.setBackgroundDrawable(null);
        handler.owner.drawView.recycle();
        Message msg = handler.owner.gHandler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("direction", "RIGHT2LEFT");
        msg.setData(b);
        handler.owner.gHandler.sendMessage(msg);
    }
}
