/*
 * Returns the RandomSelfTestActivity window to full opacity when the popup closes, using the
 * layout params object passed in at construction.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RandomSelfTestFailurePopupDismissListener implements PopupWindow.OnDismissListener {

    final RandomSelfTestActivity activity;

    final WindowManager.LayoutParams params;

    RandomSelfTestFailurePopupDismissListener(RandomSelfTestActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        // Changing alpha on params alone has no effect on screen until setAttributes applies the
        // params to the window.
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
