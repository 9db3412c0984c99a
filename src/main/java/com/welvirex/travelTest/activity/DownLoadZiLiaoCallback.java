package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;

/**
 * Stores the parsed materials response on the activity, then calls startDownloads. Errors
 * are ignored, so nothing starts on failure.
 */
class DownLoadZiLiaoCallback implements ResponseCallback {
    final OrderNewDetailsActivity activity;

    DownLoadZiLiaoCallback(OrderNewDetailsActivity activity) {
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
