/*
 * Closes out a refresh request: the fragment's loading indicator is dismissed either way, and only
 * on success, without reading the body, initData reloads the page.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.network.callback.ResponseCallback;

class DryRunRefreshCallback implements ResponseCallback {

    final DryRunShenlunFragment fragment;

    DryRunRefreshCallback(DryRunShenlunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.dismissLoading();
        fragment.initData();
    }

    @Override
    public void onError(String message, int code) {
        fragment.dismissLoading();
    }
}
