/*
 * Expands or collapses the fragment's highContent panel on each click and tells updateArrow, with
 * highArrow, which way it went.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换面板内容的显示和隐藏，并更新箭头
class FifthPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    FifthPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE frees the panel's space; updateArrow gets true exactly when
        // the panel is being hidden.
        if (fragment.highContent.getVisibility() == View.VISIBLE) {
            fragment.highContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.highArrow);
        } else {
            fragment.highContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.highArrow);
        }
    }
}
