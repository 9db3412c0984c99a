/*
 * Applies the normal text size, stored as 1. It saves the current page and elapsed time for this
 * dryRelaId, closes the more menu, stores the size and recreates the activity.
 */
package com.welvirex.cause.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionTextSizeNormalClickListener implements View.OnClickListener {
    final RealQuestionActivity activity;
    RealQuestionTextSizeNormalClickListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        PreferenceUtils.put(PrefKeys.KEY_CAUSE_QEAL_PAGE
                + activity.dryRelaId, activity.mRandomSelfViewPager.getCurrentItem(), false);
        // The current page is also kept under the Random key.
        PreferenceUtils.put("Random", activity.mRandomSelfViewPager.getCurrentItem(), false);

        PreferenceUtils.put("textSize", true, false);
        PreferenceUtils.put(PrefKeys.KEY_QEAL_TIME + activity.dryRelaId,
                activity.timer.getElapsed(), false);// 计时器记录
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 1);
        LwgkApplication.editor.apply();
        // The activity is rebuilt only after page, time and size are stored.
        activity.recreate();
    }
}
