/*
 * Receives timer messages and republishes each new time on the default EventBus as the fragment's
 * examItem, stamped with codeNumber as its position.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Handler;
import android.os.Message;

// 接收计时消息，更新时间后通过 EventBus 发送
class TimeUpdateHandler extends Handler {
    private final ExamAnswerFragment fragment;

    TimeUpdateHandler(ExamAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1 is handled; msg.obj must be an Integer, since the cast unboxes it and a null
        // or other type throws.
        if (msg.what == 1) {
            fragment.singleTime = (int) msg.obj;
            fragment.examItem.setPosition(fragment.codeNumber);
            fragment.examItem.setTime(fragment.singleTime);
            org.greenrobot.eventbus.EventBus.getDefault().post(fragment.examItem);
        }
    }
}
