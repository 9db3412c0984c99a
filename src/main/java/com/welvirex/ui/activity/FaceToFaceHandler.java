/*
 * Handler that calls updateCountdown for every message it receives, whatever its what value or
 * payload, so each message posted to it advances the countdown once.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

class FaceToFaceHandler extends android.os.Handler {
    final FacetoFaceActivity activity;

    FaceToFaceHandler(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.updateCountdown();
    }
}
