/*
 * Restores the question activity's window to full opacity when a popup closes, by resetting alpha
 * on the same parameters used to dim it.
 */
package com.welvirex.cause.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RealQuestionPopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    final RealQuestionActivity activity;
    final WindowManager.LayoutParams params;
    RealQuestionPopupDismissAlphaListener(RealQuestionActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
