/*
 * Turns the banner JSON reply into the ShenlunFragment banner. On a "200" result it stores the
 * items in bannerList, copies each picture address into tags in the same order, and then
 * configures and starts the banner with those images. Any other result, or a reply that parses to
 * null, only shows a toast.
 */
package com.welvirex.travelTest.fragment;

import com.youth.banner.BannerConfig;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.ToastUtil;

class BannerResponseCallback implements ResponseCallback {

    final ShenlunFragment fragment;

    BannerResponseCallback(ShenlunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // A reply that arrives while the fragment is not visible is dropped, so neither bannerList
        // nor the banner view changes.
        if (!this.fragment.isVisible()) {
            return;
        }
        HomeBannerBean bean = this.fragment.gson.fromJson(response, HomeBannerBean.class);
        if (bean == null) {
            ToastUtil.showShortToast(this.fragment.getString(R.string.json_error));
        } else {
            if (bean.getResultCode().equals("200")) {
                this.fragment.bannerList = bean.getData();
                // tags is cleared before it is refilled, so a second load does not add the old
                // pictures again. Its order has to match bannerList, because a banner click
                // position is looked up in bannerList.
                this.fragment.tags.clear();
                //收集banner图片地址
                for (int i = 0; i < this.fragment.bannerList.size(); i++) {
                    this.fragment.tags.add(this.fragment.bannerList.get(i).getPic());
                }
                this.fragment.mTravelBanner
                        .setImageLoader(this.fragment.new GlideImageLoader());
                this.fragment.mTravelBanner.setImages(this.fragment.tags);
                this.fragment.mTravelBanner.setIndicatorGravity(BannerConfig.RIGHT);
                this.fragment.mTravelBanner.start();
            } else {
                ToastUtil.showShortToast(bean.getMessage() + "");
            }
        }

    }

    @Override
    public void onError(String message, int code) {
        ToastUtil.showShortToast(message);
    }

}
