/*
 * Response callback for finishing a dry run that closes the answer screen once the request
 * succeeds.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;

class DryRunFinishCallback implements ResponseCallback {
    final DryRunAnswerActivity activity;

    DryRunFinishCallback(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
    }
}
