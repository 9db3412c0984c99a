/*
 * Clear-history click handler. With at least one record it asks for confirmation in a two-button
 * dialog; with a null or empty list it shows a no-recent-viewing toast.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

class WatchRecordClearClickListener implements View.OnClickListener {
    final WatchRecordActivity activity;

    WatchRecordClearClickListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recordList != null && activity.recordList.size() > 0) {
            // The confirm listener is given this handler, so it reaches the activity through its
            // parent field.
            Dialogs.showTwoButtonDialog(activity, "确认清空最近观看列表？",
                    "取消", "确认",
                    new WatchRecordClearConfirmListener(this)).show();
        } else {
            ToastUtils.showToastMessage(activity, "暂无最近观看");
        }
    }
}
