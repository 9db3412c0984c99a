/*
 * Listener for the two-button dialog shown when a download finishes. When the reported new value
 * is 2, it opens the DownLoadCourse screen from the activity held by the download listener.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadCourse;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ClassDetailsDownloadFinishDialogListener extends ValueChangeListener {
    private final ClassDetailsDownloadListener listener;

    ClassDetailsDownloadFinishDialogListener(ClassDetailsDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Any other value only runs the base-class handling.
        if (newValue == 2) {
            Intent intent = new Intent(listener.activity, DownLoadCourse.class);
            listener.activity.startActivity(intent);
        }
    }
}
