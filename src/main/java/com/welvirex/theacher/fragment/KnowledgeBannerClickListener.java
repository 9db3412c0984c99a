/*
 * Handles a tap on a knowledge banner slide by looking up that slide's banner and opening it
 * through the fragment, but only while a network is available; otherwise it shows a network-error
 * toast.
 */
package com.welvirex.theacher.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class KnowledgeBannerClickListener implements com.youth.banner.listener.OnBannerListener {
    final KnowledgeFragment fragment;

    KnowledgeBannerClickListener(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes fragment.banners, whose order matches the bannerPics list the banner
        // displays, so slide 2 maps to banners.get(2).
        int id = this.fragment.banners.get(position).getId();
        if (NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
            this.fragment.goBanner("" + id);
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
