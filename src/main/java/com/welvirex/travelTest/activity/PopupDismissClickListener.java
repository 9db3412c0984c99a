/*
 * Click handler that closes the popup window it was built with, so one class can serve any popup's
 * close button; any dismiss listener set on that popup then runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final ChallengeActivity activity;
    final PopupWindow popupWindow;

    PopupDismissClickListener(ChallengeActivity challengeActivity, PopupWindow popupWindow) {
        this.activity = challengeActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
