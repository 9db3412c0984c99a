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
        // After closing, reopens the random guide if isGuideShown is false. Otherwise clears the
        // per-user "first" flag.
        fragment.randomGuidePopup.dismiss();
        if (!fragment.isGuideShown(fragment.getContext())) {
            fragment.showRandomGuidePopup();
        } else {
            fragment.prefs.putBoolean(UserUtils.getUserKey() + "first", false);
        }
    }
}
