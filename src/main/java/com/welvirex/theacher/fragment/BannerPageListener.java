/*
 * Accepts banner taps for the fragment and does nothing with them; the tapped position is ignored.
 */
package com.welvirex.theacher.fragment;

class BannerPageListener implements com.youth.banner.listener.OnBannerListener {
    final ComprehensiveFragment fragment;

    @Override
    public void OnBannerClick(int position) {
    }

    BannerPageListener(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
