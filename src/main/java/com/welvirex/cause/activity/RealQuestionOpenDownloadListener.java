/*
 * Starts the DownLoadExami screen from RealQuestionActivity when the dialog reports what equal to
 * 2, and ignores every other value.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class RealQuestionOpenDownloadListener extends ValueChangeListener {
    final RealQuestionActivity activity;
    RealQuestionOpenDownloadListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int doType, int what) {
        super.onValueChanged(doType, what);
        if (what == 2) {
            Intent intent = new Intent();
            intent.setClass(activity, DownLoadExami.class);
            activity.startActivity(intent);
        }
    }
}
