/*
 * Moves the fragment's tab bar to each page the pager selects; scroll progress and state changes
 * are ignored.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar on the page the user swiped to.
 */
class SinglePageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Its tabLayout field is read on every selection, so it must be set before the first page
     * change.
     */
    final SingleFragment fragment;

    SinglePageChangeListener(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
