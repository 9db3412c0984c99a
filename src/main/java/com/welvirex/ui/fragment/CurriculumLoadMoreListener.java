package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CurriculumLoadMoreListener implements OnLoadMoreListener {
    final CurriculumFragment fragment;

    CurriculumLoadMoreListener(CurriculumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The increment comes first; if loading page 3 fails, the callback gives it back to 2.
        fragment.page += 1;
        fragment.loadOrders(fragment.page);
    }
}
