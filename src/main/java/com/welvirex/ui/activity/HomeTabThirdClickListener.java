/*
 * Click handler for HomeActivity's third tab: it sets a white status bar, logs the HOME_THREE
 * event to Umeng analytics, then shows view pager page 2.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;

class HomeTabThirdClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeTabThirdClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setStatusBar(activity.getResources().getColor(R.color.white));
        MobclickAgent.onEvent(activity, EventKeys.HOME_THREE);
        // Passing false switches pages with no scroll animation.
        activity.viewPager.setCurrentItem(2, false);
    }
}
