package com.welvirex.travelTest.fragment;

class JobBannerPageListener implements com.youth.banner.a.b {
    final JobFragment fragment;

    JobBannerPageListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    /**
     * The callback takes no action for any position it receives.
     */
    @Override
    public void a(int position) {
    }
}
