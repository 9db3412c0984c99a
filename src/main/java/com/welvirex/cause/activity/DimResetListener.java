/*
 * When the attached popup closes, sets the window alpha back to fully opaque. This undoes the
 * dimming applied while the popup was shown.
 */
package com.welvirex.cause.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DimResetListener implements PopupWindow.OnDismissListener {
    final CauseRandomActivity activity;
    final WindowManager.LayoutParams params;

    DimResetListener(CauseRandomActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1.0f;
        // Only alpha is changed; every other field in params is applied as the caller left it.
        activity.getWindow().setAttributes(params);
    }
}
