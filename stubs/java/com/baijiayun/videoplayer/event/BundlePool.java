// Stand-in for the Baijiayun player's event bundles (com.baijiayun.videoplayer.event.BundlePool).
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static final String KEY_INT = "int_data";
    public static final String KEY_BOOL = "bool_data";
    public static final String KEY_STRING = "string_data";

    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BOOL, value);
        return bundle;
    }

    public static Bundle obtain(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INT, value);
        return bundle;
    }

    public static Bundle obtain(String value) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STRING, value);
        return bundle;
    }
}
