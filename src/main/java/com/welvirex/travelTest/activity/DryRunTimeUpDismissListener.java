/*
 * Restores full window opacity when the time-up popup closes: alpha in the given layout params is
 * set to 1 and the params are applied to the activity window again.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DryRunTimeUpDismissListener implements PopupWindow.OnDismissListener {
    final DryRunAnswerActivity activity;
    final WindowManager.LayoutParams windowParams;

    DryRunTimeUpDismissListener(DryRunAnswerActivity activity,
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
