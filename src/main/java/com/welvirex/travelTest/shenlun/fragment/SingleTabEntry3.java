package com.welvirex.travelTest.shenlun.fragment;

/**
 * Tab entry showing titles[3]; titles needs at least four elements, and b and c return 0.
 */
class SingleTabEntry3 implements com.flyco.tablayout.a.a_2 {
    final SingleFragment fragment;

    SingleTabEntry3(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String a() {
        return fragment.titles[3];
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
