/*
 * Keeps the activity's tab bar in step with swipes on its pager; only the selection callback acts,
 * and the scroll callbacks are left empty.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar on the page the user swiped to.
 */
class MyCorrectPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCorrectActivity activity;

    MyCorrectPageChangeListener(MyCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as the tab index, so pages and tabs must be in the
        // same order.
        activity.tlTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
