/*
 * Tab entry for MyCorrectActivity's first tab: the title is read from titles[0] on each call, so
 * the array must hold it; both icons are 0.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.flyco.tablayout.listener.CustomTabEntity;

class MyCorrectTabTitle implements CustomTabEntity {
    final MyCorrectActivity activity;

    MyCorrectTabTitle(MyCorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTabTitle() {
        return activity.titles[0];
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
