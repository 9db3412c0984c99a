package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

/**
 * Retry listener. Every click reruns initListeners, with no debounce.
 */
class ExamResultReloadClick implements View.OnClickListener {

    final ExamResultActivity activity;

    ExamResultReloadClick(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initListeners();
    }
}
