/*
 * Opens DownLoadExami when the reported value is 2, like the download dialog listener. The
 * difference is that it reaches the fragment through the fragment field of a
 * DownloadProgressListener, so it needs a listener that already holds its fragment.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunAnswerTypeNavDialogListener extends ValueChangeListener {
    final DryRunAnswerTypeFragment.DownloadProgressListener host;

    DryRunAnswerTypeNavDialogListener(DryRunAnswerTypeFragment.DownloadProgressListener downloadProgressListener) {
        this.host = downloadProgressListener;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            Intent intent = new Intent();
            intent.setClass(this.host.fragment.getContext(), DownLoadExami.class);
            this.host.fragment.startActivity(intent);
        }
    }
}
