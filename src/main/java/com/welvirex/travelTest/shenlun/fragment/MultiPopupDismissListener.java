/*
 * Runs whenever MultiFragment's popup is dismissed, by any route, clearing the popupShowing flag
 * and hiding the gray overlay behind the popup.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 文件描述：综合Tab弹框消失监听
 */
class MultiPopupDismissListener implements PopupWindow.OnDismissListener {
    final MultiFragment fragment;

    MultiPopupDismissListener(MultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.popupShowing = false;
        fragment.grayLayout.setVisibility(View.GONE);
    }
}
