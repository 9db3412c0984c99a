/*
 * Closes ExaminationFragment's loading indicator when a request completes. A success also calls
 * refreshData, and an error does nothing more. Both return at once if the view is destroyed.
 */
package com.welvirex.cause.fragment;

import com.welvirex.network.callback.ResponseCallback;

class ExaminationLoadCallback implements ResponseCallback {
    final ExaminationFragment fragment;

    ExaminationLoadCallback(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.isViewDestroyed) {
            return;
        }
        fragment.hideLoading();
        fragment.refreshData();
    }

    @Override
    public void onError(String t, int errorNo) {
        if (fragment.isViewDestroyed) {
            return;
        }
        fragment.hideLoading();
    }
}
