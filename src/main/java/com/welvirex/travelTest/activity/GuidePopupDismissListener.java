/*
 * When an answering guide popup closes, this restores full window opacity, marks the guide for the
 * current question type as seen, and then calls showMuchChoseGuide().
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welvirex.utils.UserUtils;

/**
 * 引导隐藏监听
 */
class GuidePopupDismissListener implements PopupWindow.OnDismissListener {
    final RandomSelfTestActivity activity;
    final WindowManager.LayoutParams params;

    GuidePopupDismissListener(RandomSelfTestActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        // Writing false under "Single" or "Multiple" plus the user id clears that user's
        // first-time flag for guideType 0 or 1; other types change no flag.
        if (activity.guideType == 0) {
            activity.preferences.putBoolean("Single" + UserUtils.getUserId(), false);
        } else if (activity.guideType == 1) {
            activity.preferences.putBoolean("Multiple" + UserUtils.getUserId(), false);
        }
        activity.showMuchChoseGuide();
    }
}
