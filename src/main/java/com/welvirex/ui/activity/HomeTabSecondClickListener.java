/*
 * Click handler for HomeActivity's second tab: it sets a white status bar, logs the HOME_TWO event
 * to Umeng analytics, then shows view pager page 1.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;

class HomeTabSecondClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeTabSecondClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setStatusBar(activity.getResources().getColor(R.color.white));
        MobclickAgent.onEvent(activity, EventKeys.HOME_TWO);
        // Passing false switches pages with no scroll animation.
        activity.viewPager.setCurrentItem(1, false);
    }
}
