/*
 * Restores full window opacity when a popup on AnalysisActivity closes, by writing alpha 1.0 into
 * the LayoutParams object it was given and applying that object back to the window.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AnalysisPopupDismissListener implements PopupWindow.OnDismissListener {

    final AnalysisActivity activity;
    final WindowManager.LayoutParams params;

    AnalysisPopupDismissListener(AnalysisActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        // 恢复窗口透明度
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
