/*
 * Runs whenever the dry-run guide popup closes, however it was closed. It restores the activity
 * window's alpha to 1.0 and stores false under the global "firstGo" key.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class TravelTestPopupDismissDryRunGuide implements PopupWindow.OnDismissListener {

    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissDryRunGuide(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        layoutParams.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(layoutParams);
        fragment.prefs.putBoolean("firstGo", false);
    }

}
