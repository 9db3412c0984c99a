package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.DialogInterface;

/**
 * "确定" on the permission-denied notice: closes the notice and leaves the user on the answer page.
 */
class PermissionDeniedListener implements DialogInterface.OnClickListener {
    final ExamAnswerActivity activity;

    PermissionDeniedListener(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
