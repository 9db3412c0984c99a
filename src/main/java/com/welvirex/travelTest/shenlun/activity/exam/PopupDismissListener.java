/*
 * Dismiss listener that sets alpha back to 1 in the LayoutParams it was given and reapplies them
 * to the activity window when the popup closes.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ExamAnswerActivity activity;
    final WindowManager.LayoutParams params;
    PopupDismissListener(ExamAnswerActivity examAnswerActivity, WindowManager.LayoutParams layoutParams) {
        activity = examAnswerActivity;
        params = layoutParams;
    }
    @Override
    public void onDismiss() {
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
