/*
 * Handles a banner tap by reading that banner's id and, if the network is available, asking the
 * fragment to request where the banner leads; otherwise it shows the network-error toast.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.youth.banner.listener.OnBannerListener;

class HomeBannerClickListener implements OnBannerListener {
    final TravelDataFragment fragment;

    HomeBannerClickListener(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes fragment.bannerList, so it must match the list the banner shows.
        int bannerId = fragment.bannerList.get(position).getId();
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            // The int id is turned into a String by concatenating it with an empty string.
            fragment.requestBannerGo("" + bannerId);
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
