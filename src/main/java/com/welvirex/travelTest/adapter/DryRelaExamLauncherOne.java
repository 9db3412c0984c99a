/*
 * Starts the DownLoadExami activity from the adapter's context when a watched value changes to 2.
 * Every change is first passed to the superclass handler.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRelaExamLauncherOne extends ValueChangeListener {

    final DryRelaTestListAdapter adapter;

    DryRelaExamLauncherOne(DryRelaTestListAdapter dryRelaTestListAdapter) {
        adapter = dryRelaTestListAdapter;
    }

    @Override
    public void onValueChanged(int currentValue, int newValue) {
        super.onValueChanged(currentValue, newValue);
        if (newValue == 2) {
            // An explicit Intent carrying only a target class and no extras, so the opened screen
            // gets no data from this adapter.
            Intent intent = new Intent();
            intent.setClass(adapter.context, DownLoadExami.class);
            adapter.context.startActivity(intent);
        }

    }
}
