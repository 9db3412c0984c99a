/*
 * Confirms deletion of the selected downloads in DownLoadCourse. A click counts the displayList
 * items whose isPressed() is true. With at least one, it shows a two-button confirm dialog handled
 * by CourseItemsEditListener, and DeleteDialogCancelListener handles cancelling. Otherwise a toast
 * asks the user to select a video or file.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

import com.welvirex.bean.ExtraInfo;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

class DownLoadCourseDeleteClickListener implements View.OnClickListener {
    final DownLoadCourse course;
    int selectedCount;

    DownLoadCourseDeleteClickListener(DownLoadCourse course) {
        this.course = course;
        this.selectedCount = 0;
    }

    @Override
    public void onClick(View v) {
        for (final ExtraInfo info : course.displayList) {
            if (info.isPressed()) {
                selectedCount++;
            }
        }
        if (selectedCount >= 1) {
            Dialog dialog = Dialogs.showTwoButtonDialog(course, "是否确认删除？", "取消", "确定",
                    new CourseItemsEditListener(this));
            dialog.show();
            dialog.setOnCancelListener(new DeleteDialogCancelListener(this));
        } else {
            ToastUtils.showToastMessage(course, "请选择要删除的视频或文件");
        }
    }
}
