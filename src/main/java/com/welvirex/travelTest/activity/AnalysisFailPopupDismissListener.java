/*
 * Puts the activity window back to full opacity when a popup closes, by setting alpha to 1 on the
 * given layout params and applying them again.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AnalysisFailPopupDismissListener implements PopupWindow.OnDismissListener{

    final AnalysisActivity activity;
    final WindowManager.LayoutParams attributes;

    AnalysisFailPopupDismissListener(AnalysisActivity analysisActivity, WindowManager.LayoutParams attributes) {
        this.activity = analysisActivity;
        this.attributes = attributes;
    }


    @Override
    public void onDismiss() {
        // The passed-in params object itself is changed and reapplied.
        attributes.alpha = 1f;
        activity.getWindow().setAttributes(attributes);
    }
}
