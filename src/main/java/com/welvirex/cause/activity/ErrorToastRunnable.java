/*
 * Runs for an ExamSubmitTask to hide the loading indicator and show the generic error string. It
 * does nothing if the activity is already finishing.
 */
package com.welvirex.cause.activity;

import com.welvirex.R;
import com.welvirex.utils.ToastUtils;

class ErrorToastRunnable implements Runnable {
    final ExamSubmitTask task;

    ErrorToastRunnable(ExamSubmitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.isFinishing()) {
            return;
        }
        task.activity.hideLoading();
        ToastUtils.showToastResId(task.activity, R.string.error);
    }
}
