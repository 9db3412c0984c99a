/*
 * Sets the activity window's alpha back to 1, fully opaque, when the popup it is attached to is
 * dismissed. It edits the passed LayoutParams object and reapplies it to the window.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DryRunFeedbackSuccessDismissListener implements PopupWindow.OnDismissListener {
    final DryRunAnswerActivity activity;
    final WindowManager.LayoutParams windowParams;

    DryRunFeedbackSuccessDismissListener(DryRunAnswerActivity activity,
                                WindowManager.LayoutParams windowParams) {
        this.activity = activity;
        this.windowParams = windowParams;
    }

    @Override
    public void onDismiss() {
        windowParams.alpha = 1f;
        activity.getWindow().setAttributes(windowParams);
    }
}
