/*
 * Runs on every dismissal of the filter popup, however it was closed, clearing filterShowing and
 * hiding the gray overlay behind it.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    final HighScoreDataActivity activity;
    FilterPopupDismissListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
        activity.filterShowing = false;
        activity.grayLayout.setVisibility(View.GONE);
    }
}
