/*
 * Runs when the info dialog's button is pressed after a refused start. It calls the base handler,
 * then opens ObtainDiamondActivity and finishes the competition screen.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ChallengeStartDialogCallback extends ValueChangeListener {
    final ChallengeStartCallback callback;

    ChallengeStartDialogCallback(ChallengeStartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onValueChanged(int minValue, int maxValue) {
        super.onValueChanged(minValue, maxValue);

        callback.listener.activity.navigateTo(ObtainDiamondActivity.class);
        callback.listener.activity.finish();
    }
}
