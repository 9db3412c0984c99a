/*
 * Closes the logistics list screen when its back control is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 物流列表 返回按钮监听类
 */
class LogisticsFinishClickListener implements View.OnClickListener {
    final LogisticsActivity activity;

    LogisticsFinishClickListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
