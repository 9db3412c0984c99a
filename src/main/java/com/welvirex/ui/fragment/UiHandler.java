package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * PreferentialFragment's handler, bound to the looper it is given. Nothing posts to it yet, and the
 * fragment clears it in onDestroyView.
 */
class UiHandler extends Handler {
    final PreferentialFragment fragment;

    UiHandler(PreferentialFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }
}
