/*
 * Confirm on the dry-run guide closes it and moves the guided tour on to the challenge guide
 * popup.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class TravelTestPopupConfirmClick implements View.OnClickListener {
    final TravelTestFragment fragment;

    TravelTestPopupConfirmClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dryRunGuidePopup.dismiss();
        fragment.showChallengeGuidePopup();
    }
}
