/*
 * Receives the job banner response and fills the job fragment's banner. For result code "200" it
 * replaces bannerList, rebuilds bannerUrls from each item's picture, finds the banner view if it
 * is not yet cached, and starts it with a JobBannerImageLoader. Any other code shows an error
 * toast. On error it only finishes the pull-to-refresh, unless the view is already destroyed.
 */
package com.welvirex.travelTest.fragment;

import com.youth.banner.BannerConfig;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.youth.banner.Banner;

class JobBannerDataCallback implements ResponseCallback {
    final JobFragment fragment;

    JobBannerDataCallback(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onSuccess(String response) {
        // Stops if the fragment was detached or removed before the response arrived.
        if(fragment.isDetached() || fragment.getContext() == null){
            return;
        }

        HomeBannerBean bannerBean = JsonStorageUtils.fromJson(response, HomeBannerBean.class);
        // The constant comes first, so a null result code goes to the toast branch instead of
        // throwing.
        if ("200".equals(bannerBean.getResultCode())) {
            fragment.bannerList = bannerBean.getData();
            // Cleared first so that a repeated response replaces the URLs instead of appending to
            // them.
            fragment.bannerUrls.clear();
            for (int i = 0; i < fragment.bannerList.size(); i++) {
                fragment.bannerUrls.add(fragment.bannerList.get(i).getPic());
            }
            if(fragment.mTravelBanner == null){
                fragment.mTravelBanner = (Banner) fragment.rootView.findViewById(R.id.mTravel_Banner);
            }
            fragment.mTravelBanner.setImageLoader(new JobBannerImageLoader(this));
            fragment.mTravelBanner.setImages(fragment.bannerUrls);
            fragment.mTravelBanner.setIndicatorGravity(BannerConfig.RIGHT);
            fragment.mTravelBanner.start();
        }else{
            Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int code) {
        // Uses the fragment's viewDestroyed flag, so refreshLayout is not touched after its view
        // is gone.
        if(fragment.viewDestroyed){
            return;
        }

        fragment.refreshLayout.finishRefresh();
    }
}
