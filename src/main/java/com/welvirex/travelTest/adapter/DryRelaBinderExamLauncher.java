/*
 * Opens the DownLoadExami screen when a watched value changes to 2. It reaches the context through
 * the adapter held by the DownloadCallback it was built with, so that callback's adapter must
 * already have a context.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRelaBinderExamLauncher extends ValueChangeListener {

    final DryRelaTestListAdapter.DownloadCallback adapterBinder;

    DryRelaBinderExamLauncher(DryRelaTestListAdapter.DownloadCallback downloadCallback) {
        adapterBinder = downloadCallback;
    }

    @Override
    public void onValueChanged(int currentValue, int newValue) {
        // The superclass handler runs first on every change, including changes to values other
        // than 2.
        super.onValueChanged(currentValue, newValue);
        if (newValue == 2) {
            Intent intent = new Intent();
            intent.setClass(adapterBinder.adapter.context, DownLoadExami.class);
            adapterBinder.adapter.context.startActivity(intent);
        }

    }
}
