/*
 * Launches DownLoadExami through the adapter's context once the watched value becomes 2, after the
 * superclass has seen the change.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRelaExamLauncherTwo extends ValueChangeListener {

    final DryRelaTestListAdapter adapter;

    DryRelaExamLauncherTwo(DryRelaTestListAdapter dryRelaTestListAdapter) {
        adapter = dryRelaTestListAdapter;
    }

    @Override
    public void onValueChanged(int currentValue, int newValue) {
        super.onValueChanged(currentValue, newValue);
        if (newValue == 2) {
            // The intent has no extras and no flags, so a context that is not an Activity must be
            // able to start it as it stands.
            Intent intent = new Intent();
            intent.setClass(adapter.context, DownLoadExami.class);
            adapter.context.startActivity(intent);
        }

    }
}
