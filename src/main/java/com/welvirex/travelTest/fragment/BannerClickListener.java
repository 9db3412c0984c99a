package com.welvirex.travelTest.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class BannerClickListener implements com.youth.banner.listener.OnBannerListener {

    final ShenlunFragment fragment;

    BannerClickListener(ShenlunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerList, so it must match the order of the images given to the banner.
        int id = this.fragment.bannerList.get(position).getId();

        if (NetworkUtils.isConnected(this.fragment.getContext())) {
            // The banner id is sent as a string.
            this.fragment.requestBannerGo(id + "");
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }

}
