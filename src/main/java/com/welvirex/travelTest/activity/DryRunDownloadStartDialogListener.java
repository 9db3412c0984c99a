/*
 * Reacts to value changes reported through ValueChangeListener. Only a new value of 2 starts
 * DownLoadExami, launched from the activity held by the given PaperDownloadListener. Every other
 * value is left to the base class.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunDownloadStartDialogListener extends ValueChangeListener {
    final DryRunAnswerActivity.PaperDownloadListener callback;


    DryRunDownloadStartDialogListener(DryRunAnswerActivity.PaperDownloadListener paperDownloadListener) {
        super();
        this.callback = paperDownloadListener;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        // The base handler runs first for every value, before the check below.
        super.onValueChanged(oldValue, newValue);
        if (newValue == 2) {
            Intent intent = new Intent();
            intent.setClass(this.callback.activity, DownLoadExami.class);
            callback.activity.startActivity(intent);
        }
    }
}
