/*
 * Restores the IdiomActivity window to full opacity when a popup closes. It sets alpha to 1 on the
 * captured layout params and reapplies them with setAttributes, so an alpha lowered through those
 * params returns to 1.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class IdiomPopupDismissListener implements PopupWindow.OnDismissListener {

    final IdiomActivity activity;

    final WindowManager.LayoutParams params;

    IdiomPopupDismissListener(IdiomActivity idiomActivity,
            WindowManager.LayoutParams layoutParams) {
        this.activity = idiomActivity;
        this.params = layoutParams;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
