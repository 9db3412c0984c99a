/*
 * Handler bound to a given Looper that passes each message to the answer screen's
 * handleVoiceMessage, so that work runs on that looper's thread.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AnswerMessageHandler extends Handler {
    final CatoryAnswerActivity activity;

    AnswerMessageHandler(CatoryAnswerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handleVoiceMessage(msg);
    }
}
