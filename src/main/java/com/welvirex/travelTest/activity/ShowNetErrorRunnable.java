/*
 * Shows a short network-error toast on the given activity when run, and keeps no other state.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;

class ShowNetErrorRunnable implements Runnable {
    private final IdiomActivity activity;

    ShowNetErrorRunnable(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
