/*
 * Zeroes the selection count held by the DownLoadCourseDeleteClickListener when its delete dialog
 * is cancelled, so later delete clicks count from zero.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

class DeleteDialogCancelListener implements DialogInterface.OnCancelListener {
    final DownLoadCourseDeleteClickListener helper;

    DeleteDialogCancelListener(DownLoadCourseDeleteClickListener listener) {
        helper = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        helper.selectedCount = 0;
    }
}
