/*
 * Runs on the UI thread after RandomSelfTestHttpCallback sees a failed request. It hides the
 * loading indicator and shows the generic error string as a short toast.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;

class RandomSelfTestFailureToast implements Runnable {

    final RandomSelfTestHttpCallback parent;

    RandomSelfTestFailureToast(RandomSelfTestHttpCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        Toast.makeText(parent.activity, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
