/*
 * Mirrors the day-mode click handler for night mode. It writes false for KEY_WHITE_DAY and records
 * the current pager item and click flag in spUtil. It then selects the night icon and label while
 * clearing the day ones, reapplies the text size, and calls setNightMode(true).
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

/**
 * 夜间模式的点击事件
 */

class NightModeClickListener implements View.OnClickListener {
    final AnalysisActivity activity;
    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    /**
     * 构造方法
     */
    NightModeClickListener(AnalysisActivity activity, ImageView dayIcon, TextView dayLabel, ImageView nightIcon, TextView nightLabel) {

        // 外部类的 root 值
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    /**
     * Function: 内容的点击事件
     */
    @Override
    public void onClick(View v) {

        // 直接修改为夜间模式
        activity.isDayNightClick = true;
        // The preference is written before setNightMode runs, so KEY_WHITE_DAY already holds false
        // during the switch.
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false, false);
        int currentItem = activity.mAnalysisViewPager.getCurrentItem();         //记录当前的Item编号
        activity.spUtil.putInt("Random", currentItem);
        activity.spUtil.putBoolean("DayNightisClick", activity.isDayNightClick);
        dayIcon.setSelected(false);
        dayLabel.setSelected(false);
        nightIcon.setSelected(true);
        nightLabel.setSelected(true);
        activity.applyTextSizeChange();

        // Runs last, once the stored index, flags and selection states are set.
        activity.setNightMode(true);
    }
}
