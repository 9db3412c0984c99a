/*
 * Restores the window alpha to 1.0 when the energy guide closes and writes false to the global
 * "firstGo" key. The per-user "first" flag is cleared separately by the button listener.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class TravelTestPopupDismissEnergyGuide implements PopupWindow.OnDismissListener {

    final TravelTestFragment fragment;
    final WindowManager.LayoutParams layoutParams;

    TravelTestPopupDismissEnergyGuide(TravelTestFragment fragment, WindowManager.LayoutParams layoutParams) {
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
