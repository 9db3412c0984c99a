package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[2]; titles needs at least three elements, and both icon ids are 0.
 */
class SingleTabEntry2 implements com.flyco.tablayout.listener.CustomTabEntity {
    final SingleFragment fragment;

    SingleTabEntry2(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return fragment.titles[2];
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
