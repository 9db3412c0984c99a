package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.utils.UserUtils;

class TravelTestPopupSkipClick implements View.OnClickListener {
    final TravelTestFragment fragment;

    TravelTestPopupSkipClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // After closing, opens the random guide unless the screen is large. Otherwise clears the
        // per-user "first" flag.
        fragment.homeGuideTwoPopup.dismiss();
        if (!fragment.isLargeScreen(fragment.getContext())) {
            fragment.showRandomGuidePopup();
        } else {
            fragment.prefs.putBoolean(UserUtils.getUserKey() + "first", false);
        }
    }
}
