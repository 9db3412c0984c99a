/*
 * Toggles CorrectInfoFragment's getContent view between visible and gone on each click, then calls
 * updateArrow for getArrow with true when the content becomes hidden and false when it is shown.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

/**
 * 文件描述：折叠点击
 */
class ToggleClickListener implements View.OnClickListener {
    final CorrectInfoFragment fragment;

    ToggleClickListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getContent.getVisibility() == View.VISIBLE) {
            fragment.getContent.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.getArrow);
        } else {
            fragment.getContent.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.getArrow);
        }
    }
}
