/*
 * The load-more gesture advances the page counter and fetches that page; since CollectOneHandler
 * clears items only on page 1, the new rows are appended.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CollectOneLoadMoreListener implements OnLoadMoreListener {
    final CollectOneFragment fragment;

    CollectOneLoadMoreListener(CollectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.page++;
        fragment.loadFavorites(fragment.page);
    }
}
