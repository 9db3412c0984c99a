package com.welvirex.travelTest.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class CauseBannerClickListener implements com.youth.banner.listener.OnBannerListener {
    final CauseFragment fragment;

    CauseBannerClickListener(CauseFragment causeFragment) {
        this.fragment = causeFragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerList. The id is sent as a decimal string, for example 15 gives "15".
        // When offline, net_error is shown instead.
        int id = this.fragment.bannerList.get(position).getId();
        if (NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
            this.fragment.postBannerGo(id + "");
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
