/*
 * Handles one page of the ShenlunActivity list. loadMore set to true marks a first page or
 * refresh, which replaces the list; false marks an appended page, which adds to it. clearList
 * empties the list before either path.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ShenlunIndexBean;

import java.util.List;

class ShenlunDataCallback implements ResponseCallback {

    final ShenlunActivity activity;
    final boolean clearList;
    final boolean loadMore;

    ShenlunDataCallback(ShenlunActivity activity, boolean clearList, boolean loadMore) {
        this.activity = activity;
        this.clearList = clearList;
        this.loadMore = loadMore;
    }


    @Override
    public void onSuccess(String msg) {
        // Replies whose resultCode is not 200 only stop the refresh animation.
        ShenlunIndexBean result = activity.gson.fromJson(msg, ShenlunIndexBean.class);
        activity.refreshLayout.finishRefresh();
        if (result.resultCode == 200) {
            if (clearList) {
                activity.items.clear();
                activity.adapter.notifyDataSetChanged();
            }
            List<ShenlunIndexBean.IndexBean.IndexItem> items = result.getData().getList();
            if (loadMore) {
                // An empty first page shows loadingView as the empty view. Load-more is re-enabled
                // here after the refresh listener turned it off.
                if (items.size() == 0) {
                    activity.adapter.setEmptyView(activity.loadingView);
                } else {
                    activity.items.clear();
                    activity.items.addAll(items);
                    activity.adapter.notifyDataSetChanged();
                }
                activity.adapter.setEnableLoadMore(true);
            } else {
                // A non-empty page ends the footer's loading state, and an empty one marks the end
                // of the list.
                if (items.size() > 0) {
                    activity.items.addAll(items);
                    activity.adapter.notifyDataSetChanged();
                    activity.adapter.loadMoreComplete();
                } else {
                    activity.adapter.loadMoreEnd();
                }
            }


        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.refreshLayout.finishRefresh();
        // An empty list shows the error view with its reload button. A failed appended page gives
        // its page number back and the footer offers a retry.
        activity.adapter.setEmptyView(activity.errorView);
        if (!loadMore) {
            activity.pageIndex--;
            activity.adapter.loadMoreFail();
        }
    }
}
