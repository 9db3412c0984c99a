package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores window alpha to 1.0 on any dismiss. Like the more popup's listener, it leaves "firstGo" as it
 * is.
 */
class TravelTestPopupDismissHomeGuide implements PopupWindow.OnDismissListener {

    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissHomeGuide(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        layoutParams.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(layoutParams);
    }
}
