/*
 * Click handler for HomeActivity's fourth tab: unlike the others it colours the status bar with
 * added_color, logs HOME_FOUR to Umeng analytics and shows page 3.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;

class HomeTabFourthClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeTabFourthClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setStatusBar(activity.getResources().getColor(R.color.added_color));
        MobclickAgent.onEvent(activity, EventKeys.HOME_FOUR);
        // Passing false switches pages with no scroll animation.
        activity.viewPager.setCurrentItem(3, false);
    }
}
