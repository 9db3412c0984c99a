/*
 * Moves the fragment's ViewPager to the page of whichever tab is selected; tapping the tab already
 * selected does nothing.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

// SingleFragment 的 Tab 切换监听器
class TabSwitchListener implements OnTabSelectListener {

    private final SingleFragment fragment;

    TabSwitchListener(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
