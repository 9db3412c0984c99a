/*
 * A dialog callback whose confirm and cancel both do nothing; the activity reference it holds is
 * not read in this class.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class ExamAnswerNoopExitListener implements DialogUtils.DialogCallback {

    final ExamAnswerActivity activity;

    ExamAnswerNoopExitListener(ExamAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
