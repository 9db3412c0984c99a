/*
 * Cancel on the challenge guide closes that popup and moves the guided tour on to the energy
 * guide.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class TravelTestPopupCancelClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestPopupCancelClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.challengeGuidePopup.dismiss();
        fragment.showEnergyGuidePopup();
    }
}
