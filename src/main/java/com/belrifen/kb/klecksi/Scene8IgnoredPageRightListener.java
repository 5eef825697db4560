/*
 * Click listener that ignores every tap; it keeps a reference to the first-swipe handler that
 * installed it.
 */
package com.belrifen.kb.klecksi;

import android.view.View;

class Scene8IgnoredPageRightListener
implements View.OnClickListener{
    final Scene8FirstSwipeHandler owner;
    Scene8IgnoredPageRightListener(Scene8FirstSwipeHandler owner){
        this.owner=owner;
    }

    public void onClick(View v) {
    }
}
