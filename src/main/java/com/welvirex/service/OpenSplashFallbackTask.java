/*
 * Opens SplashActivity on the main thread after a notification click when the app is not in the
 * foreground.
 */
package com.welvirex.service;

import android.content.Intent;

import com.welvirex.ui.activity.SplashActivity;

class OpenSplashFallbackTask implements Runnable {
    final PushIntentTask task;

    OpenSplashFallbackTask(PushIntentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        // NEW_TASK is needed from a receiver context; CLEAR_TOP finishes any activities above an
        // existing SplashActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(task.context, SplashActivity.class);
        task.context.startActivity(intent);
    }
}
