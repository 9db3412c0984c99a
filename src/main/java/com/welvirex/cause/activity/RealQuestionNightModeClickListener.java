/*
 * Switches the question screen to night mode. It records the current page and the night state in
 * preferences and marks the night option as the selected one. It then saves preferences and
 * applies the night look.
 */
package com.welvirex.cause.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionNightModeClickListener implements View.OnClickListener {
    final RealQuestionActivity activity;
    final ImageView dayIconView;
    final TextView dayTextView;
    final ImageView nightIconView;
    final TextView nightTextView;
    RealQuestionNightModeClickListener(RealQuestionActivity activity, ImageView dayIconView, TextView dayTextView, ImageView nightIconView, TextView nightTextView) {
        this.activity = activity;
        this.dayIconView = dayIconView;
        this.dayTextView = dayTextView;
        this.nightIconView = nightIconView;
        this.nightTextView = nightTextView;
    }

    @Override
    public void onClick(View view) {
        // Both activity flags change before anything is written, so the stored values below match
        // the new mode.
        activity.isDayMode = false;
        activity.isDryNightClicked = true;
        // 记录点击位置
        PreferenceUtils.put(
                PrefKeys.KEY_CAUSE_QEAL_PAGE + activity.dryRelaId,
                activity.mRandomSelfViewPager.getCurrentItem(), false);
        // 存入白天状态
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false,
                false);
        // 夜间模式Key值
        PreferenceUtils.put("DayNightisClick",
                activity.isDryNightClicked, false);
        // Day and night controls get opposite selected states, so exactly one of the two options
        // shows as active.
        dayIconView.setSelected(false);
        dayTextView.setSelected(false);
        nightIconView.setSelected(true);
        nightTextView.setSelected(true);
        activity.savePreferences();
        // setNightMode(true) runs last, after the page and mode are already stored.
        activity.setNightMode(true);
    }
}
