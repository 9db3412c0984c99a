/*
 * Stores the window params used while a hand-in popup is shown, and on dismiss writes them back to
 * ExamHandinActivity's window with alpha reset to 1.0.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.WindowManager;
import android.widget.PopupWindow;

// Restores the window's full opacity when the popup closes.
class ExamHandinPopupDismissListener implements PopupWindow.OnDismissListener {
    final WindowManager.LayoutParams layoutParams;
    final ExamHandinActivity activity;

    ExamHandinPopupDismissListener(ExamHandinActivity examHandinActivity, WindowManager.LayoutParams layoutParams) {
        this.activity = examHandinActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        // Only alpha is reset; all other fields of the shared params object are reapplied as they
        // now stand.
        this.layoutParams.alpha = 1.0f;
        this.activity.getWindow().setAttributes(this.layoutParams);
    }
}
