/*
 * Handles the server reply for ActiveActivity's activity list by parsing it into ActiveBean and
 * writing banners and activity items into the activity's shared lists, banner view and adapter.
 * Both outcomes first stop the pull-to-refresh spinner and end the list's load-more state, so a
 * later refresh or page request can start again.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ActiveBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class ActiveDataCallback implements ResponseCallback {
    final ActiveActivity activity;

    ActiveDataCallback(ActiveActivity activeActivity) {
        this.activity = activeActivity;
    }

    @Override
    public void onSuccess(String response) {
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        this.activity.listView.finishLoading();
        try {
            if (!TextUtils.isEmpty(response)) {
                ActiveBean activeBean = this.activity.gson2.fromJson(response, ActiveBean.class);
                // Only result code "200" changes the lists. An empty response or any other code
                // leaves the screen unchanged once the spinner stops.
                if (activeBean.getResultCode().equals("200")) {
                    ActiveBean.DataBean data = activeBean.getData();
                    List<ActiveBean.DataBean.BannerBean> banner = data.getBanner();
                    List<ActiveBean.DataBean.ActivityListBean> activityList = data.getActivityList();
                    // Page 1 is a fresh load, so old items are dropped; later pages append.
                    // Example: 10 items from page 1 plus an empty page 2 leave 10 items and show
                    // the no-more-data toast.
                    if (this.activity.page == 1) {
                        this.activity.activities.clear();
                    } else if (activityList.size() == 0) {
                        ToastUtils.showToastMessage(this.activity, "没有更多数据");
                    }
                    // Banners are replaced on every page rather than appended.
                    this.activity.banners.clear();
                    this.activity.banners.addAll(banner);
                    this.activity.activities.addAll(activityList);
                    // The carousel is set up and started only when at least one banner came back.
                    if (this.activity.banners != null && this.activity.banners.size() != 0) {
                        this.activity.bannerView.setPages(this.activity.banners, new ActiveBannerCreator(this));
                        this.activity.bannerView.start();
                        this.activity.bannerView.setDelayedTime(2000);
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught here and reported.
            ToastUtils.showToastResId(this.activity, R.string.json_error);
        }
    }

    @Override
    public void onError(String response, int code) {
        if (this.activity.refreshLayout != null) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        this.activity.listView.finishLoading();
        // The response text and code are ignored, so every failure shows the same network-error
        // toast.
        ToastUtils.showToastResId(this.activity, R.string.net_error);
    }
}
