/*
 * A ValueChangeListener held through ExamDetailsActivity.PaperDownloadListener. It reacts to a
 * value change by opening the DownLoadExami screen, using the activity behind the listener field
 * as the Intent's context.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamDownloadProgressCallback extends ValueChangeListener {
    final ExamDetailsActivity.PaperDownloadListener listener;

    ExamDownloadProgressCallback(ExamDetailsActivity.PaperDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(int index, int choice) {
        super.onValueChanged(index, choice);
        // Only choice 2 opens DownLoadExami, started from listener.activity; every value
        // first reaches the parent's onValueChanged.
        if (choice == 2) {
            // An explicit intent is built with setClass and no extras, so DownLoadExami starts
            // without parameters.
            Intent intent = new Intent();
            intent.setClass(this.listener.activity, DownLoadExami.class);
            this.listener.activity.startActivity(intent);
        }
    }
}
