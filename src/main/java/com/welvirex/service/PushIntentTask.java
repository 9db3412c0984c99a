/*
 * Processes a push intent off the main thread: it reads the JSON extra, parses it into a DataBean
 * and branches on the intent action. Received notifications with certain go types post
 * EXAMINATION_FRAGMENT_NAME to EventBus; opened notifications start SplashActivity, or run
 * GoTypeRunnable when the app is in the foreground and the extra parsed. Work that starts
 * activities is sent to the main thread through ThreadUtils.
 */
package com.welvirex.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welvirex.constants.ActionKeys;
import com.welvirex.travelTest.been.MassgeGoBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

class PushIntentTask implements Runnable {
    final MyReceiver receiver;
    final Intent intent;
    final Context context;

    PushIntentTask(MyReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        Bundle bundle = intent.getExtras();
        // Intents without extras are dropped before the action is looked at, whatever that action
        // is.
        if (bundle == null) {
            return;
        }
        final String yhData = bundle.getString("cn.jpush.android.EXTRA");

        // Without the push extra nothing is done for any action, including notification clicks.
        if (yhData == null) {
            LogUtils.log("TAG--NOTICE", yhData);
            return;
        }
        // Parsed once for all actions; the branches that read it check it for null first.
        MassgeGoBeen.DataBean entities = JsonStorageUtils.fromJson(yhData, MassgeGoBeen.DataBean.class);
        LogUtils.log("pull", yhData);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 无需处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.e("自定义===", "zidingyi========");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.e("通知===", "收到了通知========");
            if (entities != null) {
                // Only go types 13, 15, 16, 17, 20 and 21 trigger the refresh event; for example,
                // type 14 posts nothing.
                if (entities.getGoType() == 13 || entities.getGoType() == 15 || entities.getGoType() == 16 || entities.getGoType() == 17 || entities.getGoType() == 21 || entities.getGoType() == 20) {
                    EventBus.getDefault().post(ActionKeys.EXAMINATION_FRAGMENT_NAME);//EVENTBUS传递到页面更新信息
                }
            }


        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.e("点击通知===", "点击通知========");
            if (entities == null) {
                ThreadUtils.runOnMainThread(new OpenSplashFromPushTask(this));
                return;
            } else {
                // The foreground test uses ActivityTracker through the receiver's isOnline.
                if (!receiver.isOnline(context)) {
                    // app不在前台，重新启动
                    ThreadUtils.runOnMainThread(new OpenSplashFallbackTask(this));
                } else {
                    ThreadUtils.runOnMainThread(new GoTypeRunnable(this, entities));
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // 无需处理
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // 无需处理
        }
    }

}
