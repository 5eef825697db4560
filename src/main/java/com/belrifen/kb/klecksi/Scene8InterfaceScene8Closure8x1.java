package com.belrifen.kb.klecksi;

import android.view.View;

class Scene8InterfaceScene8Closure8x1
implements View.OnClickListener{
    final Scene8InterfaceScene8Closure8 owner;
    Scene8InterfaceScene8Closure8x1(Scene8InterfaceScene8Closure8 owner){
        this.owner=owner;
    }

    public void onClick(View v) {
    }
}
