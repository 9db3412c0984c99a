/*
 * Value-change listener reached through ExamCorrectMaterialActivity.DownloadTaskListener: when the
 * new value is 2 it opens the DownLoadExami screen from the holder's activity, after passing the
 * change to the base class.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamMaterialDownloadHolderListener extends ValueChangeListener {
    final ExamCorrectMaterialActivity.DownloadTaskListener holder;
    ExamMaterialDownloadHolderListener(ExamCorrectMaterialActivity.DownloadTaskListener holder) {
        this.holder = holder;
    }
    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        if (newValue == 2) {
            Intent intent = new Intent();
            // The holder's activity supplies the Context for this explicit intent.
            intent.setClass(holder.activity, DownLoadExami.class);
            holder.activity.startActivity(intent);
        }
    }
}
