/*
 * Second tab entry for MyCorrectActivity, titled by titles[1] at each call, so titles needs at
 * least two entries; neither the selected nor the unselected state has an icon.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.flyco.tablayout.listener.CustomTabEntity;

class MyCorrectTabTitle2 implements CustomTabEntity {
    final MyCorrectActivity activity;

    MyCorrectTabTitle2(MyCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTabTitle() {
        return activity.titles[1];
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
