/*
 * Sets the window alpha back to 1.0 on popup dismissal and reapplies the params, undoing the
 * dimming shown while the popup was open.
 */
package com.welvirex.cause.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RealQuestionPopupDismissListener implements PopupWindow.OnDismissListener {
    final RealQuestionActivity activity;
    final WindowManager.LayoutParams params;
    RealQuestionPopupDismissListener(RealQuestionActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
