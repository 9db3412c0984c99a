/*
 * Sets the window's alpha back to 1 when the popup closes, using the LayoutParams passed in by the
 * activity.
 */
package com.welvirex.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalIconPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalIconActivity activity;
    final WindowManager.LayoutParams windowParams;

    PersonalIconPopupDismissListener(PersonalIconActivity activity, WindowManager.LayoutParams windowParams) {
        this.activity = activity;
        this.windowParams = windowParams;
    }

    @Override
    public void onDismiss() {
        windowParams.alpha = 1f;
        // The window only changes when setAttributes is called; changing alpha on the params
        // object alone has no visible effect.
        activity.getWindow().setAttributes(windowParams);
    }
}
