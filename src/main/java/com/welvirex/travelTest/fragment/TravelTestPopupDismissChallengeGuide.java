/*
 * Dismiss listener that keeps the window LayoutParams given at construction and writes them back,
 * with alpha raised to full, to the activity window of the fragment.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores full window opacity and stores "firstGo" as false, on every dismiss.
 */
class TravelTestPopupDismissChallengeGuide implements PopupWindow.OnDismissListener {
    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;


    TravelTestPopupDismissChallengeGuide(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        layoutParams.alpha = 1.0f;
        // getActivity() returns null once the fragment is detached, so this listener needs the
        // fragment attached when the popup closes.
        fragment.getActivity().getWindow().setAttributes(layoutParams);
        fragment.prefs.putBoolean("firstGo", false);
    }
}
