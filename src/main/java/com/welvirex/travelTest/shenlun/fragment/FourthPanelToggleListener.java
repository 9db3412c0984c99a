/*
 * Shows or hides the fragment's lookResultStandardContent panel on each click and passes
 * lookResultStandardArrow to updateArrow with the new state.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class FourthPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    FourthPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The panel's current visibility decides the direction; updateArrow receives true only on
        // the hiding branch and false when the panel is reopened.
        if (fragment.lookResultStandardContent.getVisibility() == View.VISIBLE) {
            fragment.lookResultStandardContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.lookResultStandardArrow);
        } else {
            fragment.lookResultStandardContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.lookResultStandardArrow);
        }
    }
}
