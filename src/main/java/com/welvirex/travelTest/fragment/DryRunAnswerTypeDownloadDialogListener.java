/*
 * Opens the exam-paper download screen DownLoadExami when the reported value is 2. It uses the
 * fragment's context for the Intent and starts the activity through the fragment. The view id is
 * not used.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunAnswerTypeDownloadDialogListener extends ValueChangeListener {
    final DryRunAnswerTypeFragment fragment;

    DryRunAnswerTypeDownloadDialogListener(DryRunAnswerTypeFragment dryRunAnswerTypeFragment) {
        this.fragment = dryRunAnswerTypeFragment;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getContext(), DownLoadExami.class);
            this.fragment.startActivity(intent);
        }
    }
}
