/*
 * Shows or hides the fragment's videoLayout on each click, updating teacherArrow through
 * updateArrow to match.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 切换视频区域的显示和隐藏，并更新箭头
class SeventhPanelToggleListener implements View.OnClickListener {
    private final CorrectInfoFragment fragment;

    SeventhPanelToggleListener(CorrectInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same toggle as the other panels but on the video area; updateArrow receives true when
        // the area is hidden.
        if (fragment.videoLayout.getVisibility() == View.VISIBLE) {
            fragment.videoLayout.setVisibility(View.GONE);
            fragment.updateArrow(true, fragment.teacherArrow);
        } else {
            fragment.videoLayout.setVisibility(View.VISIBLE);
            fragment.updateArrow(false, fragment.teacherArrow);
        }
    }
}
