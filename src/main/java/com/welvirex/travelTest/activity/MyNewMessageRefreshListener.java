/*
 * Pull-to-refresh handler for MyNewMessageActivity. When online it resets paging and reloads page
 * 1; when offline it ends the refresh and shows the no-network layout.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

    class MyNewMessageRefreshListener implements OnRefreshListener {
        final MyNewMessageActivity activity;

        MyNewMessageRefreshListener(MyNewMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // page is reset before the network check, so even an offline refresh makes the next
            // successful load-more request page 2.
            activity.page = 1;
            if (activity.isNetworkAvailable()) {
                activity.loadMessages(1);
                activity.noNetLayout.setVisibility(View.GONE);
            } else {
                activity.noNetLayout.setVisibility(View.VISIBLE);
                activity.refreshLayout.finishRefresh();
                ToastUtil.showLongToast(R.string.net_error);
            }
        }
    }
