/*
 * When the search popup is dismissed, clears popupShowing so the activity treats the popup as
 * closed, then calls dismiss on the window again.
 */
package com.welvirex.ui.activity;

import android.widget.PopupWindow;

class SearchPopupDismissListener implements PopupWindow.OnDismissListener {
    SearchPopupDismissListener(SearchActivity activity)
    {
           this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.popupShowing = false;
        this.activity.popupWindow.dismiss();
    }

    final SearchActivity activity;
}
