package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[0]; titles needs at least one element, and both icon ids are 0.
 */
class SingleTabEntry0 implements com.flyco.tablayout.listener.CustomTabEntity {
    final SingleFragment fragment;

    SingleTabEntry0(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return fragment.titles[0];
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
