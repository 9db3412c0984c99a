/*
 * Restores full window opacity when a popup closes, undoing the 0.5 dimming set by
 * CollageShowPopupClickListener.
 */
package com.welvirex.ui.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FacetoFaceActivity activity;

    PopupDismissListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
