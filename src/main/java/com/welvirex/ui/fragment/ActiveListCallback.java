/*
 * Handles the server reply for the activity page and fills the fragment's banner and activity
 * lists from it. Both callbacks first stop the pull-to-refresh spinner and the list's loading
 * footer, so a request never leaves an indicator running. A reply with result code "200" updates
 * the shared lists, restarts the banner carousel and refreshes the list adapter. Page 1 replaces
 * the activity list and later pages append to it.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ActiveBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

/**
 * =====================================
 * 描    述: ActiveFragment 活动页面获取列表数据回调
 * =====================================
 */
class ActiveListCallback implements ResponseCallback {
    final ActiveFragment activeFragment;

    ActiveListCallback(ActiveFragment activeFragment) {
        this.activeFragment = activeFragment;
    }

    @Override
    public void onSuccess(String json) {
        // swipeRefresh may not be bound yet, so it is checked before use, while listView is used
        // without a check.
        if (activeFragment.swipeRefresh != null){
            activeFragment.swipeRefresh.setRefreshing(false);
        }
        activeFragment.listView.finishLoading();
        try {
            if (!TextUtils.isEmpty(json)) {
                ActiveBean activeBean = activeFragment.gson.fromJson(json, ActiveBean.class);
                // Any code other than "200" leaves the lists and views as they were and shows no
                // message.
                if (activeBean.getResultCode().equals("200")) {
                    List<ActiveBean.DataBean.BannerBean> bannerList = activeBean.getData().getBanner();
                    List<ActiveBean.DataBean.ActivityListBean> activityList = activeBean.getData().getActivityList();
                    // Page 1 is a fresh load, so old rows are dropped. On a later page an empty
                    // result means the end of the list, and only a toast is shown.
                    if (activeFragment.page == 1) {
                        activeFragment.activityList.clear();
                    } else if (activityList.size() == 0) {
                        ToastUtils.showToastMessage(activeFragment.context, "没有更多数据");
                    }
                    // Banners are replaced on every page rather than appended, so loading page 3
                    // still leaves only the banners from the latest reply.
                    activeFragment.bannerList.clear();
                    activeFragment.bannerList.addAll(bannerList);
                    activeFragment.activityList.addAll(activityList);
                    // setPages gets a new holder factory on each reply. start() begins the
                    // auto-scroll and the delay then sets 2000 ms between pages.
                    if (activeFragment.bannerList != null && activeFragment.bannerList.size() != 0) {//判断如果banner不为空则
                        //设置自己的轮播图适配器显示轮播图
                        activeFragment.bannerView.setPages(activeFragment.bannerList, new ActiveBannerHolderFactory(this));
                        //开始自动翻页/轮播
                        activeFragment.bannerView.start();
                        activeFragment.bannerView.setDelayedTime(2000);//设置轮播的时间间隔
                    }
                    // One notify covers both a cleared and an appended list.
                    activeFragment.activityAdapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON only shows the parse-error toast, and both indicators have already
            // been stopped above.
            ToastUtils.showToastResId(activeFragment.context, R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int code) {
        // Both the refresh and listView's loading indicators are stopped here.
        if (activeFragment.swipeRefresh != null){
            activeFragment.swipeRefresh.setRefreshing(false);
        }
        activeFragment.listView.finishLoading();
        ToastUtils.showToastResId(activeFragment.context, R.string.net_error);
    }
}
