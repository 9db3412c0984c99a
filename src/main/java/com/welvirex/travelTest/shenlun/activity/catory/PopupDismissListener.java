/*
 * Runs when the text-size popup closes. It sets the activity window's alpha back to 1f (fully
 * opaque) and calls dismiss on the activity's textSizePopup.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CatoryDetailsActivity activity;

    PopupDismissListener(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        activity.textSizePopup.dismiss();
    }
}
