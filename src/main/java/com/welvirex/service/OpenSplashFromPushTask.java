/*
 * Opens SplashActivity on the main thread when a clicked notification's extra parsed to null, with
 * the same new-task and clear-top flags as OpenSplashFallbackTask.
 */
package com.welvirex.service;

import android.content.Intent;

import com.welvirex.ui.activity.SplashActivity;

class OpenSplashFromPushTask implements Runnable {
    final PushIntentTask task;

    OpenSplashFromPushTask(PushIntentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(task.context, SplashActivity.class);
        task.context.startActivity(intent);
    }
}
