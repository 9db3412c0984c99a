/*
 * After a refresh request succeeds, this hides the loading indicator and rebuilds the screen
 * through initView. The response body is ignored. A failure only hides the indicator.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;

class DryRunRefreshCallback implements ResponseCallback {
    final DryRunActivity activity;

    DryRunRefreshCallback(DryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissLoading();
        activity.initView();
    }

    @Override
    public void onError(String response, int status) {
        activity.dismissLoading();
    }
}
