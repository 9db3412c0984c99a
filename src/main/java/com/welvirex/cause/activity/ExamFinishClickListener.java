/*
 * Closes ExaminationActivity by calling finish() whenever the view carrying this listener is
 * clicked.
 */
package com.welvirex.cause.activity;

import android.view.View;

class ExamFinishClickListener implements View.OnClickListener {
    final ExaminationActivity activity;

    ExamFinishClickListener(ExaminationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
