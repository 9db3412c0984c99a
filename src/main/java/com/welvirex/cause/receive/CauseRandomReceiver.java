/*
 * Turns each received broadcast into a Handler message: the handler passed to the constructor gets
 * a Bundle of the answer-card extras, tagged with what 98, so the work happens later on the
 * handler's own looper thread rather than inside onReceive.
 */
package com.welvirex.cause.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 指定随机-答题卡广播：把收到的答题数据转发给 Handler
 */

public class CauseRandomReceiver extends BroadcastReceiver {
    private Handler handler;
    public CauseRandomReceiver(Handler handler){
        this.handler = handler;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundleInfo = new Bundle();
        // Absent int extras become -1, while an absent answer or answerContent is stored as null,
        // so the handler has to check both kinds of default.
        bundleInfo.putInt("number",intent.getIntExtra("number",-1));
        bundleInfo.putInt("itemId",intent.getIntExtra("itemId",-1));
        bundleInfo.putInt("type", intent.getIntExtra("type",-1));
        bundleInfo.putInt("topic", intent.getIntExtra("topic",-1));
        bundleInfo.putSerializable("answer", intent.getSerializableExtra("answer"));
        bundleInfo.putIntegerArrayList("answerContent", intent.getIntegerArrayListExtra("answerContent"));
        Message msg = new Message();
        msg.obj = bundleInfo;
        msg.what = 98;
        handler.sendMessage(msg);
    }
}
