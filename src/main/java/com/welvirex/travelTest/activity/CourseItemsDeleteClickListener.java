/*
 * Counts the pressed items in the activity's downloaded and downloading lists. If any are pressed,
 * it opens a two-button delete confirmation dialog; otherwise it shows a toast asking the user to
 * pick something. The count is kept in a field shared with the dialog's button and cancel
 * listeners, which reset it to zero.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

class CourseItemsDeleteClickListener implements View.OnClickListener {
    final DownLoadCourseItems mActivity;
    int selectedCount;

    CourseItemsDeleteClickListener(DownLoadCourseItems items) {
        mActivity = items;
        selectedCount = 0;
    }

    @Override
    public void onClick(View v) {
        for (DownLoadCourseItemsBeen been : mActivity.downloadedItems) {
            if (been.isPressed()) {
                selectedCount++;
            }
        }
        for (DownLoadCourseItemsBeen been : mActivity.downloadingItems) {
            if (been.isPressed()) {
                selectedCount++;
            }
        }
        // For example, 2 pressed downloaded items and 1 pressed downloading item give a count of
        // 3, so the dialog opens.
        if (selectedCount >= 1) {
            Dialog dialog = Dialogs.showTwoButtonDialog(mActivity, "是否确认删除？", "取消", "确认", new CourseItemsDeleteConfirmListener(this));
            dialog.show();
            dialog.setOnCancelListener(new CourseItemsDeleteCancelListener(this));
        } else {
            ToastUtils.showToastMessage(mActivity, "请选择要删除的视频或文件");
        }

    }

}
