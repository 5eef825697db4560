/*
 * Click listener for the left page button: it sends gHandler a message whose "direction" is
 * "LEFT2RIGHT", the value the scene's handler reads to choose which way to page.
 */
package com.belrifen.kb.klecksi;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class Scene11PageLeftListener implements View.OnClickListener {

    final Scene11Interface.Scene11 scene;

    public void onClick(View view)
    {
        Message message = scene.gHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("direction", "LEFT2RIGHT");
        message.setData(bundle);
        scene.gHandler.sendMessage(message);
    }

    Scene11PageLeftListener(Scene11Interface.Scene11 scene11)
    {
        scene = scene11;
    }
}
