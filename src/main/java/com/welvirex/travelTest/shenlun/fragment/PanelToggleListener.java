/*
 * Toggles the fragment's correctContent panel between visible and gone on each click, keeping
 * correctArrow in step through updateArrow.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class PanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    PanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // updateArrow gets true when the panel is collapsed and false when it is opened again.
        if (fragment.correctContent.getVisibility() == View.VISIBLE) {
            fragment.correctContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.correctArrow);
        } else {
            fragment.correctContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.correctArrow);
        }
    }
}
