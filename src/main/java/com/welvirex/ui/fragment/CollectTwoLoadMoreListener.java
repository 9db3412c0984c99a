/*
 * Advances the fragment's page counter and fetches that page, so CollectTwoHandler appends the new
 * rows rather than replacing them.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class CollectTwoLoadMoreListener implements OnLoadMoreListener {

    final CollectTwoFragment fragment;

    CollectTwoLoadMoreListener(CollectTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request because the handler reads page to decide
        // whether to clear.
        fragment.page++;
        fragment.loadFavorites(fragment.page);
    }
}
