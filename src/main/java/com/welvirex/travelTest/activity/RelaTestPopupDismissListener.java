/*
 * Whenever the filter popup closes, for whatever reason, this clears popupShowing and hides
 * grayLayout, so both follow the popup's real state.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.PopupWindow;

class RelaTestPopupDismissListener implements PopupWindow.OnDismissListener {

    final RelaTestPaperActivity activity;

    RelaTestPopupDismissListener(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupShowing = false;
        activity.grayLayout.setVisibility(View.GONE);
    }
}
