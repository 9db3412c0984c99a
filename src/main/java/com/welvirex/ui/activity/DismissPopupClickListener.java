/*
 * Closes the given popup when its view is clicked and does nothing else with the feedback
 * activity.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final PopupWindow popup;
    DismissPopupClickListener(FeedBackActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
