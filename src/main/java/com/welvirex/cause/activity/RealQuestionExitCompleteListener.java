/*
 * Reacts to the exit dialog result. When value is 1, it saves the elapsed timer time and the
 * current pager page under keys suffixed with dryRelaId, then finishes the activity and releases
 * its view bindings.
 */
package com.welvirex.cause.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionExitCompleteListener extends ValueChangeListener {
    final RealQuestionActivity activity;
    RealQuestionExitCompleteListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        // Any other value leaves the activity open and saves nothing.
        if (value == 1) {
            PreferenceUtils.put(PrefKeys.KEY_QEAL_TIME
                    + activity.dryRelaId, activity.timer.getElapsed(), false);// 计时器记录缓存
            PreferenceUtils.put(
                    PrefKeys.KEY_CAUSE_QEAL_PAGE + activity.dryRelaId,
                    activity.mRandomSelfViewPager.getCurrentItem(), false);
            activity.finish();
            if (activity.unbinder != null) {
                activity.unbinder.unbind();
                // Clearing the reference after unbinding means a later check skips a second
                // unbind.
                activity.unbinder = null;
            }
        }
    }
}
