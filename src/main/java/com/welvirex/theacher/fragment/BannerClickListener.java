/*
 * Turns a banner tap into a banner jump on the owning fragment. It reads the tapped entry's id
 * from the fragment's bannerList and checks for a network connection first.
 */
package com.welvirex.theacher.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
    final ComprehensiveFragment fragment;

    @Override
    public void OnBannerClick(int position) {
        //轮播图点击
        //跳转其他页面
        int id = fragment.bannerList.get(position).getId();
       // Offline, no request is made and only the long net_error toast appears.
       if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.jumpToBanner("" + id);
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }

    BannerClickListener(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
