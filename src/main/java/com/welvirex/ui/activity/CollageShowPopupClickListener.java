/*
 * Opens the tier popup at the bottom of activityLiving and dims the window to half opacity;
 * PopupDismissListener restores it.
 */
package com.welvirex.ui.activity;

import android.view.Gravity;
import android.view.View;

class CollageShowPopupClickListener implements View.OnClickListener {
    final GroupPurchaseCallback parent;

    CollageShowPopupClickListener(GroupPurchaseCallback parent) { this.parent = parent; }

    @Override
    public void onClick(View v) {
        // initPopupWindow must run first so that popupWindow exists before showAtLocation uses it.
        parent.activity.initPopupWindow();
        parent.activity.popupWindow.showAtLocation(parent.activity.activityLiving, Gravity.BOTTOM, 0, 0);
        parent.activity.setWindowAlpha(0.5f);
    }
}
