/*
 * Restores the activity window's alpha to 1.0 when the second home guide closes and writes false
 * under "firstGo". This is the same key that the dry-run and energy guide listeners write.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class TravelTestPopupDismissHomeGuideTwo implements PopupWindow.OnDismissListener {
    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissHomeGuideTwo(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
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
