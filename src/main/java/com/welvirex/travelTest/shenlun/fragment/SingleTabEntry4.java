package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[4]; titles needs at least five elements, and b and c return 0.
 */
class SingleTabEntry4 implements com.flyco.tablayout.a.a_2 {
    final SingleFragment fragment;

    SingleTabEntry4(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String a() {
        return fragment.titles[4];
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
