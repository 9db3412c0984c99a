package com.welvirex.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps CollectActivity.selectedTab on the page being shown. selectedTab counts tabs from 1 (it
 * starts at 1 with the first page showing), so page position 0 is tab 1.
 */
class CollectPageListener implements ViewPager.OnPageChangeListener {
    final CollectActivity activity;

    CollectPageListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedTab = position + 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
