/*
 * Same steps as SessionExpiredTask, used when the 105 result came from the app/user/mine URL: it
 * opens LoginActivity and reports the login-required error with code 0.
 */
package com.welvirex.network.callback;

import android.content.Intent;

import com.welvirex.ui.activity.LoginActivity;

class UserMineLoginTask implements Runnable {
    final PostCallback owner;

    UserMineLoginTask(PostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.requester.context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.requester.context.startActivity(intent);
        owner.callback.onError("请先登录", 0);
    }
}
