/*
 * Handles the banner request for a CauseFragment. A "200" result replaces the fragment's banner
 * entries, rebuilds its picture URL list and restarts the banner with a Glide loader. Any other
 * code shows an error toast. An error response only ends the pull-to-refresh, and only while the
 * view is alive.
 */
package com.welvirex.travelTest.fragment;

import com.youth.banner.BannerConfig;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.youth.banner.Banner;

class CauseDataCallback implements ResponseCallback {
    final CauseFragment fragment;

    CauseDataCallback(CauseFragment causeFragment) {
        this.fragment = causeFragment;
    }

    @Override
    public void onSuccess(String response) {
        // Responses that arrive after the fragment is removed or its view is destroyed are dropped.
        if (this.fragment.isAdded() && !this.fragment.isDetached() && !this.fragment.viewDestroyed) {
            HomeBannerBean bannerBean = JsonStorageUtils.fromJson(response, HomeBannerBean.class);
            // The result code is compared as a string held in the literal, so a null code falls
            // through to the error toast instead of throwing.
            if ("200".equals(bannerBean.getResultCode())) {
                this.fragment.bannerList = bannerBean.getData();
                // urls is cleared and refilled in bannerList order, so banner position 2 shows
                // and, when clicked, refers to the same bannerList entry at index 2.
                this.fragment.urls.clear();
                for (int i = 0; i < this.fragment.bannerList.size(); i++) {
                    this.fragment.urls.add(this.fragment.bannerList.get(i).getPic());
                }

                // The banner view is looked up from rootView only on the first successful response
                // and then reused.
                if (this.fragment.mTravelBanner == null){
                    this.fragment.mTravelBanner = (Banner) fragment.rootView.findViewById(R.id.mTravel_Banner);
                }
                this.fragment.mTravelBanner.setImageLoader(new BannerGlideImageLoader(this));
                this.fragment.mTravelBanner.setImages(this.fragment.urls);
                this.fragment.mTravelBanner.setIndicatorGravity(BannerConfig.RIGHT);
                this.fragment.mTravelBanner.start();
                return;
            }
            Toast.makeText(this.fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message, int code) {
        if (!this.fragment.viewDestroyed) {
            this.fragment.refreshLayout.finishRefresh();
        }
    }
}
