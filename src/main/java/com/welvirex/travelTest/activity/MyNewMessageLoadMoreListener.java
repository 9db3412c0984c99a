/*
 * Load-more handler for MyNewMessageActivity. When online it asks for the next page; when offline
 * it stops the load-more footer and shows the no-network layout.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MyNewMessageLoadMoreListener implements OnLoadMoreListener {

    final MyNewMessageActivity activity;

    MyNewMessageLoadMoreListener(MyNewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced only when the network is up, and the advanced value is what
        // loadMessages receives.
        if (activity.isNetworkAvailable()) {
            activity.page++;
            activity.loadMessages(activity.page);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.showLongToast(R.string.net_error);
            // No request runs while offline, so the footer is finished here; without this call it
            // would keep spinning.
            activity.refreshLayout.finishLoadMore();
            activity.noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
