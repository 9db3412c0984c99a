/*
 * Banner listener for the job fragment whose click handler is empty, so any banner click sent here
 * is ignored.
 */
package com.welvirex.travelTest.fragment;

class JobBannerPageListener implements com.youth.banner.listener.OnBannerListener {
    final JobFragment fragment;

    JobBannerPageListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void OnBannerClick(int position) {
    }
}
