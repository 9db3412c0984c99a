/*
 * Opens DownLoadExami when the dialog reports what equal to 2. It reaches the activity through the
 * owning DownloadProgressListener's activity field rather than holding the activity itself.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class RealQuestionOpenDownloadOuterListener extends ValueChangeListener {
    final RealQuestionActivity.DownloadProgressListener owner;
    RealQuestionOpenDownloadOuterListener(RealQuestionActivity.DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int doType, int what) {
        super.onValueChanged(doType, what);
        if (what == 2) {
            Intent intent = new Intent();
            intent.setClass(owner.activity, DownLoadExami.class);
            owner.activity.startActivity(intent);
        }
    }
}
