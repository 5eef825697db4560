package com.belrifen.kb.klecksi;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static final SharedPreferences getAnwendungsEinstellungen(ContextWrapper appWrapper) {
        return appWrapper.getSharedPreferences(appWrapper.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
