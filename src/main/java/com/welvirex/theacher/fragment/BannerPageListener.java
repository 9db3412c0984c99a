package com.welvirex.theacher.fragment;

/**
 * Page callback that ignores every position; it only holds the fragment reference.
 */
class BannerPageListener implements com.youth.banner.a.b {
    final ComprehensiveFragment fragment;

    @Override
    public void a(int position) {
    }

    BannerPageListener(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
