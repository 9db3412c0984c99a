/*
 * Click handler for the second filter tab, mirroring the first. After an analytics event it either
 * closes an open filter popup, or checks this tab, unchecks the other and opens a popup for tab 2.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class NewDataCategoryClickListener implements View.OnClickListener {
    final HighScoreDataActivity activity;
    NewDataCategoryClickListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "newDataTestCategory");
        if (activity.filterShowing) {
            activity.tabButton2.setChecked(false);
            activity.tabButton1.setChecked(false);
            if (activity.filterPopup != null)
                activity.filterPopup.dismiss();
        } else {
            activity.tabButton1.setChecked(false);
            activity.tabButton2.setChecked(true);
            if (activity.filterPopup != null)
                activity.filterPopup.dismiss();
            if (activity.grayLayout.getVisibility() == View.VISIBLE) {
                activity.grayLayout.setVisibility(View.GONE);
            }
            // Tab 2 shows subjectNames for type 2 and categoryNames for type 3, the same lists
            // FilterItemClickListener reads ids against. Other types open nothing.
            if (activity.type == 2) {
                activity.showFilterPopup(activity.subjectNames, activity.tabButton2, 2);
            }
            if (activity.type == 3) {
                activity.showFilterPopup(activity.categoryNames, activity.tabButton2, 2);
            }
        }
    }
}
