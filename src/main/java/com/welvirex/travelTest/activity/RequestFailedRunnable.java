/*
 * Runs on the UI thread after a failed request: it hides the activity's loading indicator and
 * shows the generic error toast.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;

class RequestFailedRunnable implements Runnable {
    private final IdiomRequestCallback callback;

    RequestFailedRunnable(IdiomRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
