/*
 * Closes the given PopupWindow when the bound view is clicked and makes no other change to
 * FeedbackActivity.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.PopupWindow;

class FeedbackDismissClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;
    FeedbackDismissClickListener(FeedbackActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
