/*
 * Closes the exchange screen when its back control is clicked, with no confirmation.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 兑换界面关闭
 */
class LogisticsCertenFinishListener implements View.OnClickListener {
    final LogisticsCertenActivity activity;

    LogisticsCertenFinishListener(LogisticsCertenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
