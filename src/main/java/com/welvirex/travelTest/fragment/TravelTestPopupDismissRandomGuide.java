/*
 * Dismiss listener that saves the given window LayoutParams and, on close, writes them back
 * undimmed to the fragment's activity window.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Puts window alpha back to 1.0 and stores "firstGo" as false on every dismiss.
 */
class TravelTestPopupDismissRandomGuide implements PopupWindow.OnDismissListener {
    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissRandomGuide(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        layoutParams.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(layoutParams);
        // Runs after the window update, so if that update throws, "firstGo" is left as it was.
        fragment.prefs.putBoolean("firstGo", false);
    }
}
