package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;

/**
 * Behaves the same as DownLoadZiLiaoCallback: it stores the parsed response, then calls
 * startDownloads, and ignores errors.
 */
class DownLoadZiLiaoRetryCallback implements ResponseCallback {
    final OrderNewDetailsActivity activity;

    DownLoadZiLiaoRetryCallback(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.downloadMaterial = JsonStorageUtils.fromJson(json, DownLoadZiLiaoBeen.class);
        activity.startDownloads();
    }

    @Override
    public void onError(String error, int code) {

    }
}
