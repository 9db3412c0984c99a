/*
 * Keeps preferences in step with the home pager's selected page. On each selection it reads the
 * current category from KEY_HOME_MORE (default 1). It then stores which page is shown under the
 * key that category uses, and closes the switch popup if it is open. The scroll callbacks do
 * nothing.
 */
package com.welvirex.travelTest.fragment;

import android.support.v4.view.ViewPager;

import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class HomeTabPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    HomeTabPageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.userRole = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        if (fragment.userRole == AppConfig.STATE_IDLE.intValue() || fragment.userRole == AppConfig.STATE_ACTIVE.intValue()) {
            // For the two-page category both keys follow the page, so selecting page 1 stores
            // STATE_ACTIVE. When HomeSwitchItemClickListener reads these keys back, that value
            // leads it to start on the second tab.
            PreferenceUtils.put(PrefKeys.KEY_SELECT_INDEX, position == 0 ? AppConfig.STATE_IDLE : AppConfig.STATE_ACTIVE, false);
            PreferenceUtils.put(PrefKeys.KEY_HOME_MORE, position == 0 ? AppConfig.STATE_IDLE : AppConfig.STATE_ACTIVE, false);
        } else if (fragment.userRole == AppConfig.CATEGORY_XINGCE.intValue()) {//事业单位
            PreferenceUtils.put(PrefKeys.KEY_CAUSE_MODULE, position, true);
        } else if (fragment.userRole == AppConfig.STATE_PAUSED.intValue()) {//中小学教师
            if (position == 0) {
                PreferenceUtils.put(PrefKeys.KEY_TEACHER_MODULE, AppConfig.TEACHER_FIRST_TAB, true);
            } else {
                PreferenceUtils.put(PrefKeys.KEY_TEACHER_MODULE, AppConfig.STATE_DEFAULT, true);
            }
        }
        // The null check is needed because a page can be selected before the switch popup has ever
        // been created.
        if (fragment.switchPopup != null && fragment.switchPopup.isShowing()) {
            fragment.switchPopup.dismiss();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
