/*
 * Toggles the home switch popup. It first records the current tab as pageIndex, 0 for the first
 * tab and 1 for any other, then closes the popup if it is showing and otherwise calls
 * showSwitchPopup.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

/**
 * 打开或关闭首页切换弹窗
 */
class HomeTabSwitchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeTabSwitchClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.tabLayout.getCurrentTab() == 0) {
            fragment.pageIndex = 0;
        } else {
            fragment.pageIndex = 1;
        }
        if (fragment.switchPopup != null && fragment.switchPopup.isShowing()) {
            fragment.switchPopup.dismiss();
        } else {
            fragment.showSwitchPopup();
        }
    }
}
