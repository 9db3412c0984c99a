/*
 * Shows the net_error string as a short toast. Because it is a Runnable, it can be posted to the
 * UI thread from a network callback.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;

class RandomSelfTestNetErrorToast implements Runnable {

    final RandomSelfTestActivity activity;

    RandomSelfTestNetErrorToast(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
