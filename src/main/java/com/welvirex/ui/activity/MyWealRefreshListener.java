package com.welvirex.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MyWealRefreshListener implements OnRefreshListener {
    final MyWealActivity activity;

    MyWealRefreshListener(MyWealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // vouchers is emptied before the network check, so it stays empty in both branches until
        // MyWealCallback refills it; the adapter is told at once, so the list shows no stale rows.
        activity.vouchers.clear();
        activity.adapter.notifyDataSetChanged();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.noNetLayout.setVisibility(View.GONE);
            //加载数据
            activity.loadVouchers();
        } else {
            activity.noNetLayout.setVisibility(View.VISIBLE);
            // Offline, no callback will run, so g() and h() are called here directly.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
