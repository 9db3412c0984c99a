/*
 * Dismiss listener for the fragment's more popup; it keeps the LayoutParams handed in and
 * reapplies them to the activity window, undimmed.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Only restores full window opacity. Unlike most dismiss listeners, it leaves "firstGo" unchanged.
 */
class TravelTestPopupDismissMore implements PopupWindow.OnDismissListener {

    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissMore(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        layoutParams.alpha = 1.0f;
        // Needs the fragment still attached, since getActivity() is null after detaching and the
        // call would then throw.
        fragment.getActivity().getWindow().setAttributes(layoutParams);
    }
}
