/*
 * When the popup is dismissed, sets alpha in the stored window attributes back to 1.0, full
 * opacity, and applies them to DryRunAnswerActivity's window through that same params object.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DryRunAnswerActivity activity;
    final WindowManager.LayoutParams params;

    PopupDismissListener(DryRunAnswerActivity dryRunAnswerActivity, WindowManager.LayoutParams layoutParams) {
        activity = dryRunAnswerActivity;
        params = layoutParams;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
