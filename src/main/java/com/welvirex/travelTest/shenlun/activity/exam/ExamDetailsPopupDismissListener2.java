/*
 * Keeps the LayoutParams it was given and writes them back to the activity's window on dismiss,
 * with alpha reset to 1.0. This undoes any dimming that was applied through the same params
 * object.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.WindowManager;
import android.widget.PopupWindow;

// Restores the window's full opacity when the popup closes.
class ExamDetailsPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final ExamDetailsActivity activity;
    final WindowManager.LayoutParams layoutParams;

    ExamDetailsPopupDismissListener2(ExamDetailsActivity examDetailsActivity, WindowManager.LayoutParams layoutParams) {
        this.activity = examDetailsActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        // Only alpha is changed; the other fields are reapplied exactly as they stand in the
        // stored params object.
        this.layoutParams.alpha = 1.0f;
        this.activity.getWindow().setAttributes(this.layoutParams);
    }
}
