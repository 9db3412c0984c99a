/*
 * Keeps CauseExaminationFragment's currentTab in step with the tab bar. Selecting a tab stores its
 * index, then asks the fragment to show the current tab.
 */
package com.welvirex.cause.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

class CauseTabSelectListener implements OnTabSelectListener {
    final CauseExaminationFragment fragment;

    CauseTabSelectListener(CauseExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.currentTab=position;
        fragment.showCurrentTab();
    }

    /**
     * Tapping the tab that is already selected changes nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
