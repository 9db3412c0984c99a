/*
 * Dialog callback whose confirm and cancel both do nothing, so dismissing the dialog leaves the
 * screen's state unchanged.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class AnswerSaveNoopListener implements DialogUtils.DialogCallback {
    final CatoryAnswerActivity activity;

    AnswerSaveNoopListener(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
