package com.welvirex.ui.activity;

import android.support.annotation.NonNull;

class VideoLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final VideoActivity activity;

    VideoLoadMoreListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // pageNum is advanced before the request; VideoLoadCallback.onError rolls it back if the
        // request fails.
        activity.pageNum++;
        activity.requestVideos(activity.pageNum);
    }
}
