/*
 * Expands or collapses the fragment's standardContent panel on each click and updates
 * standardArrow through updateArrow.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class ThirdPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    ThirdPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // GONE removes the panel from layout; the true passed to updateArrow marks a collapse,
        // false an expansion.
        if (fragment.standardContent.getVisibility() == View.VISIBLE) {
            fragment.standardContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.standardArrow);
        } else {
            fragment.standardContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.standardArrow);
        }
    }
}
