package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[0]; titles needs at least one element, and b and c return 0.
 */
class SingleTabEntry0 implements com.flyco.tablayout.a.a_2 {
    final SingleFragment fragment;

    SingleTabEntry0(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String a() {
        return fragment.titles[0];
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }
}
