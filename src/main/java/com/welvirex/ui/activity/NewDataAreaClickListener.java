/*
 * Click handler for the first filter tab of the high-score screen. It logs an analytics event,
 * then either closes an open filter popup or checks this tab and opens a popup of tab 1's names.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class NewDataAreaClickListener implements View.OnClickListener {
    final HighScoreDataActivity activity;
    NewDataAreaClickListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "newDataTestArea");
        if (activity.filterShowing) {
            activity.tabButton1.setChecked(false);
            activity.tabButton2.setChecked(false);
            if (activity.filterPopup != null)
                activity.filterPopup.dismiss();
        } else {
            activity.tabButton2.setChecked(false);
            activity.tabButton1.setChecked(true);
            if (activity.filterPopup != null)
                activity.filterPopup.dismiss();
            if (activity.grayLayout.getVisibility() == View.VISIBLE) {
                activity.grayLayout.setVisibility(View.GONE);
            }
            // The list matches what FilterItemClickListener reads for tab 1: categoryNames for
            // type 2 and areaNames for type 3. Other types open nothing.
            if (activity.type == 2) {
                activity.showFilterPopup(activity.categoryNames, activity.tabButton1, 1);
            }
            if (activity.type == 3) {
                activity.showFilterPopup(activity.areaNames, activity.tabButton1, 1);
            }
        }
    }
}
