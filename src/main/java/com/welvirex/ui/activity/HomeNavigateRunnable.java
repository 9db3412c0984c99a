/*
 * Opens HomeActivity from the BindAccountInfoActivity held by the wrapped LoginSuccessRunnable,
 * passing 3 as the "index" extra. LoginSuccessRunnable posts it to the main thread.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

class HomeNavigateRunnable implements Runnable {
    final LoginSuccessRunnable runnable;

    HomeNavigateRunnable(LoginSuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Intent intent = new Intent(runnable.activity, HomeActivity.class);
        intent.putExtra("index", 3);
        runnable.activity.startActivity(intent);
    }
}
