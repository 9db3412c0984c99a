/*
 * Restores full window opacity after a HomeFragment popup closes, by writing alpha 1 into the
 * shared params and applying them again.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class HomeMorePopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeFragment fragment;
    final WindowManager.LayoutParams params;

    HomeMorePopupDismissListener(HomeFragment homeFragment, WindowManager.LayoutParams params) {
        this.fragment = homeFragment;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        // The fragment must still be attached, because getActivity() is used directly.
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
