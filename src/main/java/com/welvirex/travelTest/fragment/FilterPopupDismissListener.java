/*
 * Keeps the fragment's state in step when the filter popup closes by any route: it clears
 * filterShowing and hides the gray overlay.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {

    final RelaTestPaperFragment fragment;

    FilterPopupDismissListener(RelaTestPaperFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.filterShowing = false;
        this.fragment.grayLayout.setVisibility(View.GONE);
    }

}
