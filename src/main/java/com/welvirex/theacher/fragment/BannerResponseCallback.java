/*
 * Handles the banner list reply for ComprehensiveFragment. On success it stores the entries in the
 * fragment, rebuilds the picture URL list from them and restarts the banner with a new
 * BannerImageLoader. The fragment's bannerList is shared with BannerClickListener, which reads it
 * by slide position.
 */
package com.welvirex.theacher.fragment;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;

class BannerResponseCallback implements ResponseCallback {
    final ComprehensiveFragment fragment;

    @Override
    public void onSuccess(String json) {
        // Does nothing once the fragment is detached or removed. Non-"200" codes show the error toast and
        // leave the banner as it is.
        if (fragment.isDetached() || fragment.getContext() == null) {
            return;
        }
        HomeBannerBean homeBannerBean = JsonStorageUtils.fromJson(json, HomeBannerBean.class);
        if ("200".equals(homeBannerBean.getResultCode())) {

            fragment. bannerList = homeBannerBean.getData();

            // bannerUrls is cleared and refilled in bannerList order, so slide 2 shows entry 2's
            // picture and a tap on slide 2 resolves to entry 2's id.
            fragment.bannerUrls.clear();
            //先加载轮播图
            for (int i = 0; i < fragment.bannerList.size(); i++) {
                fragment.bannerUrls.add(fragment.bannerList.get(i).getPic());

            }
            // The banner view is looked up from rootView only while the field is still empty.
            if (fragment.mTravelBanner == null) {
                fragment.mTravelBanner = fragment.rootView.findViewById(R.id.mTravel_Banner);
            }
            // A loader is created on each successful reply and holds this callback, through which
            // it reaches the fragment's viewDestroyed flag.
            fragment.mTravelBanner.setImageLoader(new BannerImageLoader(this));
            fragment.mTravelBanner.setImages(fragment.bannerUrls);
            fragment.mTravelBanner.setIndicatorGravity(7);
            fragment.mTravelBanner.start();

        } else {
            Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message, int stateCode) {
        if (fragment.viewDestroyed) {
            return;
        }
        // Only the error path ends the pull-to-refresh animation here; the success path leaves it
        // running.
        fragment.refreshLayout.finishRefresh();
    }

    BannerResponseCallback(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
