/*
 * Response callback whose success, whatever the body holds, makes HomeActivity re-check its launch
 * state; errors bring no reaction at all.
 */
package com.welvirex.ui.activity;

import com.welvirex.network.callback.ResponseCallback;

class LoadCallback implements ResponseCallback {

    final HomeActivity activity;

    LoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.checkLaunchState();
    }

    @Override
    public void onError(String error, int code) {

    }

}
