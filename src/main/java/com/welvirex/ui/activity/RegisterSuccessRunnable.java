/*
 * Runs on the main thread: it toasts success, opens HomeActivity at index 0 with the gift flag and
 * a "registok" extra, then finishes the registration screen.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

class RegisterSuccessRunnable implements Runnable {
    final RegisterLoginRunnable parent;

    RegisterSuccessRunnable(RegisterLoginRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.activity.showToast("注册成功");
        Intent intent = new Intent(parent.parent.activity, HomeActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("gift", true);
        intent.putExtra("registok", "123");

        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }
}
