/*
 * Handler bound to the Looper passed in that forwards every message to the activity's
 * handleVoiceMessage, so that code runs on the Looper's thread.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ExamMessageHandler extends Handler {
    final ExamAnswerActivity activity;
    ExamMessageHandler(ExamAnswerActivity examAnswerActivity, Looper mainLooper) {
        super(mainLooper);
        activity = examAnswerActivity;
    }
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        activity.handleVoiceMessage(msg);
    }

}
