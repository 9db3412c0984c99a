/*
 * Hides the multiple-choice hint of RandomSelfTestActivity and records that it was seen, both in
 * memory and in preferences.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.utils.UserUtils;

/**
 * 多选提示框点击监听
 */
class MuchChoseClickListener implements View.OnClickListener {
    final RandomSelfTestActivity activity;
    final RelativeLayout layout;

    MuchChoseClickListener(RandomSelfTestActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.isMuchFirst = false;
        // The user id suffix keeps this flag separate for each account.
        activity.preferences.putBoolean("muchIsFirst" + UserUtils.getUserId(), false);
        layout.setVisibility(View.GONE);
    }
}
