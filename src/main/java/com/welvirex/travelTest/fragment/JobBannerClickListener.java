/*
 * Banner click handler for the job fragment. It reads the clicked banner's id from bannerList and,
 * when the network is available, passes it as a string to goToBanner; otherwise it shows a long
 * network error toast.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class JobBannerClickListener implements com.youth.banner.listener.OnBannerListener{

    final JobFragment fragment;

    JobBannerClickListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void OnBannerClick(int position) {
        int id = fragment.bannerList.get(position).getId();
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.goToBanner(id + "");
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
