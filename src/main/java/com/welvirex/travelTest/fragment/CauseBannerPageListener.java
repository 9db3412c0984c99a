/*
 * Accepts banner clicks and ignores them, so tapping a banner page has no effect.
 */
package com.welvirex.travelTest.fragment;

class CauseBannerPageListener implements com.youth.banner.listener.OnBannerListener {

	final CauseFragment fragment;

	CauseBannerPageListener(CauseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnBannerClick(int position) {}
}
