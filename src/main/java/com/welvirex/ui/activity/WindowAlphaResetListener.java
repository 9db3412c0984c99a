/*
 * Restores the window to full opacity when a popup closes by setting alpha back to 1 and writing
 * the shared layout params to the activity's window.
 */
package com.welvirex.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final FeedBackActivity activity;
    final WindowManager.LayoutParams layoutParams;
    WindowAlphaResetListener(final FeedBackActivity activity, WindowManager.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }
    @Override
    public void onDismiss() {
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
    }
}
