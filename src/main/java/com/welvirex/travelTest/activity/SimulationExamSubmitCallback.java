/*
 * After a submit, closes SimulationExamActivity's loading dialog. Any successful reply finishes
 * the activity without reading the body, while an error only closes the dialog.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;

class SimulationExamSubmitCallback implements ResponseCallback {

    final SimulationExamActivity activity;

    SimulationExamSubmitCallback(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        activity.dismissLoading();
        activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        activity.dismissLoading();
    }
}
