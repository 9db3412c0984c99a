/*
 * Holds the window params used to dim the screen behind a popup and puts them back on the
 * activity's window when that popup closes, setting alpha to 1.0.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.WindowManager;
import android.widget.PopupWindow;

// Restores the window's full opacity when the popup closes.
class ExamDetailsPopupRestoreListener implements PopupWindow.OnDismissListener {
    final ExamDetailsActivity activity;
    final WindowManager.LayoutParams layoutParams;

    ExamDetailsPopupRestoreListener(ExamDetailsActivity examDetailsActivity, WindowManager.LayoutParams layoutParams) {
        this.activity = examDetailsActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        // Only the alpha field is reset; every other field in the shared params object is written
        // back as it currently is.
        this.layoutParams.alpha = 1.0f;
        this.activity.getWindow().setAttributes(this.layoutParams);
    }
}
