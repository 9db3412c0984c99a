/*
 * Opens KefuActivity from the find-password screen on click. It passes no extras and does not
 * finish the current screen.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenKefuClickListener implements View.OnClickListener {
    final FindpwdActivity activity;
    OpenKefuClickListener(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KefuActivity.class);
        activity.startActivity(intent);
    }
}
