/*
 * Keeps MyCorrectActivity's pager in step with its tab strip, so picking a tab shows the matching
 * page.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MyCorrectTabListener implements OnTabSelectListener {
    final MyCorrectActivity activity;

    MyCorrectTabListener(MyCorrectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabSelect(int position) {
        // Tabs and pager pages share one index, so tab 2 shows page 2.
        activity.vpContent.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
