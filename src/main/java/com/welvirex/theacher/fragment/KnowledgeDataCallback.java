/*
 * Handles the banner response for the knowledge fragment: on result code 200 it stores the banner
 * list, rebuilds the picture list from it and starts the banner with a loader tied to this
 * callback. Any other code shows an error toast. On failure it only ends the pull-to-refresh while
 * the view exists.
 */
package com.welvirex.theacher.fragment;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.HomeBannerBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.youth.banner.Banner;

class KnowledgeDataCallback implements ResponseCallback {
    final KnowledgeFragment fragment;

    KnowledgeDataCallback(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void onSuccess(String s) {
        // A detached or removed fragment drops the result; onError checks viewDestroyed instead.
        if (!this.fragment.isDetached() && this.fragment.getContext() != null) {
            HomeBannerBean data = JsonStorageUtils.fromJson(s, HomeBannerBean.class);
            // The code is compared as the string "200"; any other value, for example "500", falls
            // through to the error toast.
            if ("200".equals(data.getResultCode())) {
                this.fragment.banners = data.getData();
                // Cleared before refilling so a refresh replaces the old pictures instead of
                // appending, keeping bannerPics in the same order as banners.
                this.fragment.bannerPics.clear();
                for (int i = 0; i < this.fragment.banners.size(); i++) {
                    this.fragment.bannerPics.add(this.fragment.banners.get(i).getPic());
                }
                // Looked up in rootView when the field is not bound yet, so the banner can be set
                // up even before binding has filled it.
                if (this.fragment.mTravelBanner == null) {
                    this.fragment.mTravelBanner = (Banner) this.fragment.rootView.findViewById(R.id.mTravel_Banner);
                }
                // The loader reaches the fragment through this callback to check viewDestroyed
                // before each image load.
                this.fragment.mTravelBanner.setImageLoader(new KnowledgeBannerImageLoader(this));
                this.fragment.mTravelBanner.setImages(this.fragment.bannerPics);
                this.fragment.mTravelBanner.setIndicatorGravity(7);
                this.fragment.mTravelBanner.start();
                return;
            }
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getContext(), R.string.error, 0).show();
        }
    }

    @Override
    public void onError(String error, int code) {
        if (!this.fragment.viewDestroyed) {
            this.fragment.refreshLayout.finishRefresh();
        }
    }
}
