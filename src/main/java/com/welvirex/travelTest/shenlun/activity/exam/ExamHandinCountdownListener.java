/*
 * Dialog callback for ExamHandinActivity in which only the cancel action hands in, through
 * submitToServer. The confirm action does nothing.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class ExamHandinCountdownListener implements DialogUtils.DialogCallback {
    final ExamHandinActivity activity;

    ExamHandinCountdownListener(ExamHandinActivity examHandinActivity) {
        this.activity = examHandinActivity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        this.activity.submitToServer();
    }
}
