/*
 * Applies the small text size, stored as 2. It saves the current page and elapsed time for this
 * dryRelaId, closes the more menu, stores the size and recreates the activity.
 */
package com.welvirex.cause.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionTextSizeSmallClickListener implements View.OnClickListener {
    final RealQuestionActivity activity;
    RealQuestionTextSizeSmallClickListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Unlike the other sizes, the page is saved only under the dryRelaId key, not under
        // Random.
        int currentItem = activity.mRandomSelfViewPager.getCurrentItem();
        PreferenceUtils.put(PrefKeys.KEY_CAUSE_QEAL_PAGE
                + activity.dryRelaId, currentItem, false);
        PreferenceUtils.put("textSize", true, false);
        PreferenceUtils.put(PrefKeys.KEY_QEAL_TIME + activity.dryRelaId,
                activity.timer.getElapsed(), false);// 计时器记录
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 2);
        LwgkApplication.editor.apply();
        activity.recreate();
    }
}
