package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[1]; titles needs at least two elements, and both icon ids are 0.
 */
class SingleTabEntry1 implements com.flyco.tablayout.listener.CustomTabEntity {
    final SingleFragment fragment;

    SingleTabEntry1(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return fragment.titles[1];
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
