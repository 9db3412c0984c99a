/*
 * Same reaction as the holder-based variant but bound straight to ExamCorrectMaterialActivity: a
 * change to 2 launches DownLoadExami with an explicit intent, and other values only reach the base
 * class.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamMaterialDownloadListener extends ValueChangeListener {
    final ExamCorrectMaterialActivity activity;

    ExamMaterialDownloadListener(ExamCorrectMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        if (newValue == 2) {
            Intent intent = new Intent();
            intent.setClass(activity, DownLoadExami.class);
            activity.startActivity(intent);
        }
    }
}
