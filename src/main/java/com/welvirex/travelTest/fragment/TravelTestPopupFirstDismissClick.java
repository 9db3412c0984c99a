/*
 * Ends the guided tour. It closes the energy guide and stores false under the user's "first" key,
 * so TravelTestResponseCallback stops opening the home guide on later loads.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.utils.UserUtils;

class TravelTestPopupFirstDismissClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestPopupFirstDismissClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.energyGuidePopup.dismiss();
        fragment.prefs.putBoolean(UserUtils.getUserKey() + "first", false);
    }
}
