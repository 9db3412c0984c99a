/*
 * Switches AnalysisActivity to day mode on click. It saves the day-mode preference, the current
 * page index and the click flag. It then marks the day icon and label selected and the night ones
 * unselected, reapplies the text size, and turns night mode off.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

/**
 * 白天模式的点击事件
 */
class DayModeClickListener implements View.OnClickListener {
    final AnalysisActivity activity;
    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    // 外部类的构造方法
    DayModeClickListener(AnalysisActivity activity, ImageView dayIcon, TextView dayLabel, ImageView nightIcon, TextView nightLabel) {

        // 外部类的数据值
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    /**
     * 点击事件的处理方式
     */
    @Override
    public void onClick(View v) {
        // The flag is set on the activity first and then also saved under DayNightisClick in
        // spUtil.
        activity.isDayNightClick = true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true, false);
        // The pager position is stored under Random before the theme changes, so the index is kept
        // in spUtil across the switch.
        int currentItem = activity.mAnalysisViewPager.getCurrentItem();         //记录当前的Item编号
        activity.spUtil.putInt("Random", currentItem);
        activity.spUtil.putBoolean("DayNightisClick",activity.isDayNightClick);
        dayIcon.setSelected(true);
        dayLabel.setSelected(true);
        nightIcon.setSelected(false);
        nightLabel.setSelected(false);
        activity.applyTextSizeChange();
        // Called last, after the preference, stored index and selection states are already in
        // place.
        activity.setNightMode(false);
    }
}
