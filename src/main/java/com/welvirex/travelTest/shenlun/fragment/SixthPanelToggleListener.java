/*
 * Toggles the fragment's gradeContent panel on each click and keeps gradeArrow matching through
 * updateArrow.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class SixthPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    SixthPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The current visibility picks the branch; updateArrow is called with true on collapse and
        // false on expand.
        if (fragment.gradeContent.getVisibility() == View.VISIBLE) {
            fragment.gradeContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.gradeArrow);
        } else {
            fragment.gradeContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.gradeArrow);
        }
    }
}
