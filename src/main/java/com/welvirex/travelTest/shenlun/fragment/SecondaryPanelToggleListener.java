/*
 * Expands or collapses the fragment's loseContent panel on each click and passes loseArrow to
 * updateArrow with the new state.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class SecondaryPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    SecondaryPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Collapsing uses GONE so the panel frees its space; updateArrow is told true for hiding
        // and false for showing.
        if (fragment.loseContent.getVisibility() == View.VISIBLE) {
            fragment.loseContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.loseArrow);
        } else {
            fragment.loseContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.loseArrow);
        }
    }
}
