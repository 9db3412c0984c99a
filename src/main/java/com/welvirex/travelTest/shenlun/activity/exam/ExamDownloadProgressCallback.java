package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamDownloadProgressCallback extends ValueChangeListener {
    final ExamDetailsActivity.DownloadListener2 listener;

    ExamDownloadProgressCallback(ExamDetailsActivity.DownloadListener2 downloadListener2) {
        this.listener = downloadListener2;
    }

    @Override
    public void onValueChanged(int i, int i2) {
        super.onValueChanged(i, i2);
        // Only a second value of 2 opens DownLoadExami, started from listener.this$0; every value
        // first reaches the parent's onValueChanged.
        if (i2 == 2) {
            Intent intent = new Intent();
            intent.setClass(this.listener.this$0, DownLoadExami.class);
            this.listener.this$0.startActivity(intent);
        }
    }
}
