package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[3]; titles needs at least four elements, and both icon ids are 0.
 */
class SingleTabEntry3 implements com.flyco.tablayout.listener.CustomTabEntity {
    final SingleFragment fragment;

    SingleTabEntry3(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTabTitle() {
        return fragment.titles[3];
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
