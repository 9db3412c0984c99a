package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[4]; titles needs at least five elements, and both icon ids are 0.
 */
class SingleTabEntry4 implements com.flyco.tablayout.listener.CustomTabEntity {
    final SingleFragment fragment;

    SingleTabEntry4(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return fragment.titles[4];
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
