/*
 * Click listener for Scene1 that queues a message with direction LEFT2RIGHT on the scene's
 * gHandler; obtainMessage takes a pooled Message and sendMessage returns at once, so the handler
 * processes it later on its own looper.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene1PageLeftListener implements android.view.View.OnClickListener {
    final Scene1Interface.Scene1 scene;
    Scene1PageLeftListener(Scene1Interface.Scene1 parent){
        this.scene= parent;
    }

    @Override
    public void onClick(View v) {
        Message m= this.scene.gHandler.obtainMessage();
        Bundle bundle= new Bundle();
        bundle.putString("direction","LEFT2RIGHT");
        m.setData(bundle);
        this.scene.gHandler.sendMessage(m);
    }
}
