/*
 * Dialog callback for ExamHandinActivity in which confirm hands in through submitToServer and
 * cancel does nothing. The roles of the two buttons are swapped compared with the other listener.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class ExamHandinCountdownListenerAlt implements DialogUtils.DialogCallback {
    final ExamHandinActivity activity;

    ExamHandinCountdownListenerAlt(ExamHandinActivity examHandinActivity) {
        this.activity = examHandinActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.submitToServer();
    }

    @Override
    public void onCancel() {
    }
}
