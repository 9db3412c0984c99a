/*
 * Dialog callback for CatoryHandinActivity. Confirming calls submitAnswer, and cancelling leaves
 * the activity unchanged because onCancel has an empty body.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class HandinFirstCallback implements DialogUtils.DialogCallback {
    final CatoryHandinActivity activity;

    HandinFirstCallback(CatoryHandinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.submitAnswer();
    }

    @Override
    public void onCancel() {

    }
}
