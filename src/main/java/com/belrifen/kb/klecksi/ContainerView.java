package com.belrifen.kb.klecksi;

import android.content.Context;
import android.widget.RelativeLayout;

// Behälter, in dem eine Figur samt ihren Ebenen bewegt wird
public class ContainerView extends RelativeLayout {

	public ContainerView(Context context) {
		super(context);
	}
}
