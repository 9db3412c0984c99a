/*
 * Handler bound to LiveMuluFragment: each message is passed to the base Handler and its what code
 * is read into a local.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Message;

class LiveMuluHandler extends Handler {
    final LiveMuluFragment fragment;

    LiveMuluHandler(LiveMuluFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
    }
}
