/*
 * Fills the data fragment's banner from a server reply. The JSON is parsed into HomeBannerBean,
 * and on result code "200" each banner's picture is added to titleList. That list is then handed
 * to the Banner along with the fragment's GlideImageLoader and right-aligned indicators. On error,
 * only a short toast is shown.
 */
package com.welvirex.travelTest.fragment;

import com.youth.banner.BannerConfig;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.youth.banner.Banner;

class TravelDataBannerResponseCallback implements ResponseCallback {
    final TravelDataFragment fragment;

    TravelDataBannerResponseCallback(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // Replies that arrive while the fragment is not visible are dropped before any parsing.
        if (!fragment.isVisible()) {
            return;
        }
        HomeBannerBean bean = fragment.gson.fromJson(result, HomeBannerBean.class);
        if (bean != null) {
            if (bean.getResultCode().equals("200")) {
                fragment.bannerList = bean.getData();
                // titleList is cleared first, so a repeated load replaces the pictures instead of
                // adding to them. Despite its name, it holds the picture values.
                fragment.titleList.clear();
                for (int i = 0; i < fragment.bannerList.size(); i++) {
                    fragment.titleList.add(fragment.bannerList.get(i).getPic());
                }
                // The banner view is looked up from rootView only when the field has not been
                // bound yet.
                if (fragment.mTravelBanner == null) {
                    fragment.mTravelBanner = (Banner) fragment.rootView.findViewById(R.id.mTravel_Banner);
                }
                //设置图片加载器
                fragment.mTravelBanner.setImageLoader(fragment.new GlideImageLoader());
                //设置图片集合
                fragment.mTravelBanner.setImages(fragment.titleList);
                fragment.mTravelBanner.setIndicatorGravity(BannerConfig.RIGHT);
                //banner设置方法全部调用完毕时最后调用
                fragment.mTravelBanner.start();
            }
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showShortToast(msg);
    }

}
