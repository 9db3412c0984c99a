/*
 * Opens the DownLoadCourse screen from ClassDetailsActivity when the reported new value is 2, and
 * otherwise only runs the base-class handling. It works like the finish-dialog listener but holds
 * the activity directly.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadCourse;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ClassDetailsDownloadMenuListener extends ValueChangeListener {
    private final ClassDetailsActivity activity;

    ClassDetailsDownloadMenuListener(ClassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        if (newValue == 2) {
            Intent intent = new Intent(activity, DownLoadCourse.class);
            activity.startActivity(intent);
        }
    }
}
