package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.utils.UserUtils;

class TravelTestPopupContinueClick implements View.OnClickListener {
    final TravelTestFragment fragment;

    TravelTestPopupContinueClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.homeGuidePopup.dismiss();
        // With no selected rule, or rule id 0, the second home guide shows next. Otherwise the
        // random guide shows unless the screen is large, else the per-user "first" flag is cleared.
        if (fragment.selectedRule == null || fragment.selectedRule.getId() == 0) {
            fragment.showHomeGuideTwoPopup();
        } else {
            if (!fragment.isLargeScreen(fragment.getContext())) {
                fragment.showRandomGuidePopup();
            } else {
                fragment.prefs.putBoolean(UserUtils.getUserKey() + "first", false);
            }
        }
    }
}
