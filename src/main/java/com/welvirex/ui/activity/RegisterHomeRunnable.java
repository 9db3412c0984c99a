/*
 * Final main-thread step of the auto-login path: opens HomeActivity at index 0 with the gift flag,
 * then finishes the registration screen so back does not return to it.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

class RegisterHomeRunnable implements Runnable {
    final RegisterAutoLoginRunnable parent;

    RegisterHomeRunnable(RegisterAutoLoginRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.parent.activity, HomeActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("gift", true);
        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }
}
