/*
 * Main-thread handling of a 105 result for most URLs: opens LoginActivity, then reports the
 * login-required error with code 0.
 */
package com.welvirex.network.callback;

import android.content.Intent;

import com.welvirex.ui.activity.LoginActivity;

class SessionExpiredTask implements Runnable {
    final PostCallback owner;

    SessionExpiredTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.requester.context, LoginActivity.class);
        // Starting an activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.requester.context.startActivity(intent);
        owner.callback.onError("请先登录", 0);
    }
}
