package com.belrifen.kb.klecksi;

import android.view.View;

class Scene8InterfaceScene8Closure8x1
implements View.OnClickListener{
    final Scene8Interface.Scene8.AnimatorListener owner;
    Scene8InterfaceScene8Closure8x1(Scene8Interface.Scene8.AnimatorListener owner){
        this.owner=owner;
    }

    public void onClick(View v) {
    }
}
